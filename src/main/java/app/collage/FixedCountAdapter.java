package app.collage;

public class FixedCountAdapter extends a.b.f.a.C
{
  public int count;
  
  public FixedCountAdapter(a.b.f.a.q adapter, int count)
  {
    super(adapter);
    this.count = count;
  }
  
  @Override
  public int a()
  {
    // Always reports the count given to the constructor.
    return this.count;
  }

  @Override
  public a.b.f.a.j c(int position)
  {
    // The INSERT tab comes first, then DISPLAY.
    return position == 0 ? new HomeFragment() : new StartFragment();
  }
}
