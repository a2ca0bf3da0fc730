/*
 * Fetches a Banner by GET from the full URL passed to @Url.
 */
package net.evnovel.place;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface BannerService {

    @GET
    Call<Banner> getBanner(@Url String url);

}
