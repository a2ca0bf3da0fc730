// Stand-in for Retrofit's Response under its shrunk name: hands on to retrofit2.Response.
package c;

import retrofit2.Response;

public class l<T> {
    private final Response<T> response;

    l(Response<T> response) {
        this.response = response;
    }

    public boolean a() {
        return response.isSuccessful();
    }

    public T b() {
        return response.body();
    }
}
