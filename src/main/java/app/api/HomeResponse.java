/*
 * Gson maps the home screen payload onto six fields, and each getter returns its field as it was
 * read. A key missing from the JSON leaves its field null, so any getter here can return null.
 * featured_news is a single NewsItem and sns_links a single SnsLinks, while the other four are
 * lists.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.Banner;
import app.model.BannerGroup;
import app.model.FreeAreaItem;
import app.model.NewsItem;
import app.model.SnsLinks;

/**
 * Reply of GET home; HomeConfigConsumer turns it into a HomeState.
 */
public final class HomeResponse {
    @SerializedName("banners")
    private List<Banner> banners;
    @SerializedName("banner_groups")
    private List<BannerGroup> bannerGroups;
    /**
     * One item rather than a list, and null when the reply has no featured news.
     */
    @SerializedName("featured_news")
    private NewsItem featuredNews;
    @SerializedName("news")
    private List<NewsItem> news;
    @SerializedName("free_area")
    private List<FreeAreaItem> freeArea;
    @SerializedName("sns_links")
    private SnsLinks snsLinks;

    public List<Banner> getBanners() {
        return banners;
    }

    public List<BannerGroup> getBannerGroups() {
        return bannerGroups;
    }

    public NewsItem getFeaturedNews() {
        return featuredNews;
    }

    public List<NewsItem> getNews() {
        return news;
    }

    public List<FreeAreaItem> getFreeArea() {
        return freeArea;
    }

    public SnsLinks getSnsLinks() {
        return snsLinks;
    }
}
