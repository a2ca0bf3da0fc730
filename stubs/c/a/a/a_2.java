// Stand-in for Retrofit's GsonConverterFactory under its shrunk name: hands on to the real one.
package c.a.a;

import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;

public class a_2 {
    public static GsonConverterFactory a(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
