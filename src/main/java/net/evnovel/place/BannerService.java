package net.evnovel.place;

import c.b.f;
import c.b.w;

public interface BannerService {

    @f
    c.b_2<Banner> getBanner(@w String url);

}
