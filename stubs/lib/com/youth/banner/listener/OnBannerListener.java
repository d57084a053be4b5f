// Stand-in for Banner's OnBannerListener (com.youth.banner.listener): told the index of a tapped slide.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
