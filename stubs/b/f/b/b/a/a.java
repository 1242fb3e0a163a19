/* Stand-in for the ad service's ad listener (shortened name b.f.b.b.a.a). */
package b.f.b.b.a;

public class a {
    /** The load failed. */
    public void a(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
