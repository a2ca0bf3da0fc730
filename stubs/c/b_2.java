// Stand-in for Retrofit's Call under its shrunk name: enqueues a real retrofit2.Call of the raw body
// and converts it with the Retrofit's converter (see c.m).
package c;

import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class b_2<T> {
    private final Call<ResponseBody> call;
    private final Converter<ResponseBody, T> converter;

    b_2(Call<ResponseBody> call, Converter<ResponseBody, T> converter) {
        this.call = call;
        this.converter = converter;
    }

    public void a(final d<T> callback) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> raw, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    callback.a(b_2.this, new l<>(Response.<T>error(response.errorBody(), response.raw())));
                    return;
                }
                T body;
                try {
                    body = converter.convert(response.body());
                } catch (IOException | RuntimeException e) {
                    callback.a(b_2.this, e);
                    return;
                }
                callback.a(b_2.this, new l<>(Response.success(body, response.raw())));
            }

            @Override
            public void onFailure(Call<ResponseBody> raw, Throwable t) {
                callback.a(b_2.this, t);
            }
        });
    }
}
