// Stand-in for Retrofit's Callback under its shrunk name.
package c;

public interface d<T> {
    void a(b_2<T> call, l<T> response);

    void a(b_2<T> call, Throwable t);
}
