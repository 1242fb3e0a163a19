/* Stand-in for the ad service's ad request (shortened name b.f.b.b.a.c_2) and its builder a_2. */
package b.f.b.b.a;

public class c_2 {
    public final c_2 a = this;

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
