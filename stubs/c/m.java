// Stand-in for Retrofit under its shrunk name. Real Retrofit cannot read the shrunk c.b annotations, so a
// service made by a(Class) is a proxy whose calls GET their c.b.w argument through the real Retrofit.
package c;

import c.b.w;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class m {
    private final Retrofit retrofit;

    private interface Get {
        @GET
        Call<ResponseBody> get(@Url String url);
    }

    m(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        Get get = retrofit.create(Get.class);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, (proxy, method, args) -> {
            Type body = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            int url = 0;
            while (!method.getParameters()[url].isAnnotationPresent(w.class)) {
                url++;
            }
            return new b_2<>(get.get((String) args[url]), retrofit.responseBodyConverter(body, method.getAnnotations()));
        });
    }

    public static class a_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        public a_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public a_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public m a() {
            return new m(builder.build());
        }
    }
}
