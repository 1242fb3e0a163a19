package app.util;

/**
 * A class for storing and retrieving resources by more than one class
 */
public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;

    public MultiClassKey() { }

    /**
     * @param first the first class
     * @param second the second class
     */
    public MultiClassKey(Class<?> first, Class<?> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Classes are compared exactly, so a subclass instance never equals a MultiClassKey.
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        if (!first.equals(that.first)) {
            return false;
        }
        return second.equals(that.second);

    }

    @Override
    public int hashCode() {
        // Both fields must be set before hashing or comparing. Order matters: (A, B) and (B, A)
        // are different keys.
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
