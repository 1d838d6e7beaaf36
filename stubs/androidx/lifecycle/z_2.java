// Stand-in for androidx.lifecycle's observable value under its generated name; LiveData is served only as an AAR, so it holds the value itself.
package androidx.lifecycle;

public class z_2 {
    private Object value;

    public z_2(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }

    public void j(Object value) {
        this.value = value;
    }
}
