/*
 * Holds the banner settings that Gson decodes from JSON, with each field tied to a JSON key and
 * marked @Expose so a Gson built with excludeFieldsWithoutExposeAnnotation still fills it. It is
 * also Parcelable: writeToParcel and the Parcel constructor move the six fields in one fixed
 * order, and CREATOR rebuilds instances from that stream.
 */
package net.evnovel.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner implements Parcelable {

    @Expose
    @SerializedName("visible")
    private Boolean visible;
    @Expose
    @SerializedName("webview")
    private String webview;
    @Expose
    @SerializedName("image")
    private String imageUrl;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("timer_close")
    private Integer timerClose;
    @Expose
    @SerializedName("timer_auto_close")
    private Integer timerAutoClose;

    public Banner(){

    }

    public Boolean getVisible() {
        return visible;
    }

    /**
     * Gives an empty string instead of null, so callers can test length and prefix without a null
     * check.
     */
    public String getWebview() {
        return webview == null ? "" : webview;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    public Integer getTimerClose() {
        return timerClose;
    }

    public Integer getTimerAutoClose() {
        return timerAutoClose;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and readValue restores
     * boxed values including null, so reordering either side scrambles the fields.
     */
    protected Banner(Parcel in) {
        this.visible = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.webview = in.readString();
        this.imageUrl = in.readString();
        this.url = in.readString();
        this.timerClose = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.timerAutoClose = ((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(visible);
        dest.writeString(webview);
        dest.writeString(imageUrl);
        dest.writeString(url);
        dest.writeValue(timerClose);
        dest.writeValue(timerAutoClose);
    }
}
