// Stand-in for the library's function of no arguments under its generated name.
package B5;

public interface a_2 {
    Object a();
}
