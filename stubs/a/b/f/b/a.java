// Stand-in for the shortened name a.b.f.b.a of the support library's ContextCompat, the same
// class as a.b.f.b.a_2 (a() is getColor, c() is getDrawable).
package a.b.f.b;

public class a extends a_2 {
}
