package app.di;

/**
 * Parent of the activity component; it builds activity components and holds the lifecycle object.
 */
public abstract class BaseActivityRetainedComponent implements m.a.a.b.a_2,
        m.a.a.c.c.a_2.a_3,
        m.a.a.c.c.b.d,
        m.a.b.a_2 {
}
