/* Stand-in: the ad listener b.f.b.b.a.a under its second shortened name. */
package b.f.b.b.a;

public class a_2 extends a {
}
