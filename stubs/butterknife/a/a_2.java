// Stand-in for ButterKnife's Utils under its shrunk name: hands on to the real one.
package butterknife.a;

import android.view.View;
import butterknife.internal.Utils;

public class a_2 {
    public static <T> T a(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }
}
