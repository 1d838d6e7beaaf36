// Stand-in for the UI toolkit's colour under its generated name: an ARGB int packed in a long.
package c0;

public final class r_2 {
    public static final long b = 0xFFFF0000L;
    public static final long d = 0xFF00FF00L;
    public static final long g = 0xFF0000FFL;
    public static final long h = 0xFFFFFF00L;
    public static final long i = 0xFF00FFFFL;
    public static final long j = 0xFFFF00FFL;
    public static final long k = 0xFFFF8000L;
    public static final long l = 0xFF8000FFL;

    public final long a;

    public r_2(long value) {
        a = value;
    }

    public static long c(float alpha, long colour) {
        return (long) Math.round(alpha * 255) << 24 | colour & 0xFFFFFFL;
    }
}
