/*
 * Gathers what a home screen shows into one Parcelable value: optional top banners, banner groups,
 * an optional urgent news item, news, free-area items and optional social links. writeToParcel and
 * HomeStateCreator share one layout: a nullable object is preceded by an int flag (1 present, 0
 * absent), and each list by its size. topBanners carries both the flag and the size. The
 * no-argument and mask constructors fill defaults (null for nullable fields, EmptyList for
 * required lists) and delegate to the main constructor, which rejects null for the three required
 * lists.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class HomeState implements Parcelable {

    /**
     * Nullable, unlike the other three lists. Null and an empty list are distinct states, and both
     * survive a parcel round trip.
     */
    public final List<Banner> topBanners;
    public final List<BannerGroup> bannerGroups;
    public final NewsItem urgentNews;
    public final List<NewsItem> news;
    public final List<FreeAreaItem> freeArea;
    public final SnsLinks sns;

    public static final Creator<HomeState> CREATOR = new HomeStateCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<Banner> banners = this.topBanners;
        // The 0/1 flag lets the reader tell a null list from an empty one. An empty list writes 1
        // and then size 0.
        if (banners == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(banners.size());
            for (Banner banner : banners) {
                banner.writeToParcel(out, flags);
            }
        }
        // bannerGroups, news and freeArea cannot be null after construction, so each is written as
        // a bare size followed by its elements.
        out.writeInt(this.bannerGroups.size());
        for (BannerGroup group : this.bannerGroups) {
            group.writeToParcel(out, flags);
        }
        NewsItem urgentNews = this.urgentNews;
        if (urgentNews == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            urgentNews.writeToParcel(out, flags);
        }
        out.writeInt(this.news.size());
        for (NewsItem newsItem : this.news) {
            newsItem.writeToParcel(out, flags);
        }
        out.writeInt(this.freeArea.size());
        for (FreeAreaItem freeAreaItem : this.freeArea) {
            freeAreaItem.writeToParcel(out, flags);
        }
        SnsLinks sns = this.sns;
        if (sns == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            sns.writeToParcel(out, flags);
        }
    }

    public static final class HomeStateCreator implements Creator<HomeState> {
        @Override
        public HomeState createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            List<Banner> topBanners = null;
            // Reads in exactly the order writeToParcel wrote: flag, size and items for topBanners,
            // then the remaining fields. Reordering either side misreads every field after the
            // change.
            if (source.readInt() != 0) {
                int size = source.readInt();
                // The list is presized from the count just read. For a count of 3, the loop reads
                // three banners and then stops.
                topBanners = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    topBanners.add(Banner.CREATOR.createFromParcel(source));
                }
            }
            int count = source.readInt();
            List<BannerGroup> bannerGroups = new ArrayList(count);
            for (int i = 0; i != count; i++) {
                bannerGroups.add(BannerGroup.CREATOR.createFromParcel(source));
            }
            // A flag of 0 maps back to null. Any nonzero flag reads a full NewsItem from the next
            // position.
            NewsItem urgentNews = source.readInt() == 0 ? null : NewsItem.CREATOR.createFromParcel(source);
            int newsCount = source.readInt();
            List<NewsItem> news = new ArrayList(newsCount);
            for (int i = 0; i != newsCount; i++) {
                news.add(NewsItem.CREATOR.createFromParcel(source));
            }
            int areaCount = source.readInt();
            List<FreeAreaItem> freeArea = new ArrayList(areaCount);
            for (int i = 0; i != areaCount; i++) {
                freeArea.add(FreeAreaItem.CREATOR.createFromParcel(source));
            }
            SnsLinks sns = source.readInt() == 0 ? null : SnsLinks.CREATOR.createFromParcel(source);
            return new HomeState(topBanners, bannerGroups, urgentNews, news, freeArea, sns);
        }

        @Override
        public HomeState[] newArray(int size) {
            return new HomeState[size];
        }
    }

    public HomeState(List<Banner> topBanners, List<BannerGroup> bannerGroups, NewsItem urgentNews, List<NewsItem> news, List<FreeAreaItem> freeArea, SnsLinks sns) {
        Intrinsics.checkNotNullParameter(bannerGroups, "bannerGroups");
        Intrinsics.checkNotNullParameter(news, "news");
        Intrinsics.checkNotNullParameter(freeArea, "freeArea");
        this.topBanners = topBanners;
        this.bannerGroups = bannerGroups;
        this.urgentNews = urgentNews;
        this.news = news;
        this.freeArea = freeArea;
        this.sns = sns;
    }

    public HomeState() {
        // 63 sets all six mask bits (1+2+4+8+16+32), so every argument is replaced. topBanners,
        // urgentNews and sns become null, and the three required lists become EmptyList.INSTANCE.
        this(null, null, null, null, null, null, 63);
    }

    // Each set bit in mask replaces that argument with its default value.
    public HomeState(List topBanners, List bannerGroups, NewsItem urgentNews, List news, List freeArea, SnsLinks sns, int mask) {
        this((mask & 1) != 0 ? null : topBanners, (mask & 2) != 0 ? EmptyList.INSTANCE : bannerGroups, (mask & 4) != 0 ? null : urgentNews, (mask & 8) != 0 ? EmptyList.INSTANCE : news, (mask & 16) != 0 ? EmptyList.INSTANCE : freeArea, (mask & 32) != 0 ? null : sns);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HomeState)) return false;
        HomeState other = (HomeState) obj;
        // Intrinsics.areEqual is null-safe, so two states with null topBanners, urgentNews or sns
        // compare equal. The lists compare element by element under the List contract.
        if (!Intrinsics.areEqual(this.topBanners, other.topBanners)) return false;
        if (!Intrinsics.areEqual(this.bannerGroups, other.bannerGroups)) return false;
        if (!Intrinsics.areEqual(this.urgentNews, other.urgentNews)) return false;
        if (!Intrinsics.areEqual(this.news, other.news)) return false;
        if (!Intrinsics.areEqual(this.freeArea, other.freeArea)) return false;
        if (!Intrinsics.areEqual(this.sns, other.sns)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        List<Banner> list = this.topBanners;
        // A null nullable field contributes 0, so equal states that hold nulls still produce the
        // same hash.
        int topBannersHash = list == null ? 0 : list.hashCode();
        int withBannerGroups = ((topBannersHash * 31) + this.bannerGroups.hashCode()) * 31;
        NewsItem newsItem = this.urgentNews;
        int withFreeArea = (((((withBannerGroups + (newsItem == null ? 0 : newsItem.hashCode())) * 31) + this.news.hashCode()) * 31) + this.freeArea.hashCode()) * 31;
        SnsLinks snsLinks = this.sns;
        return withFreeArea + (snsLinks != null ? snsLinks.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HomeState(topBanners=" + this.topBanners + ", bannerGroups=" + this.bannerGroups + ", urgentNews=" + this.urgentNews + ", news=" + this.news + ", freeArea=" + this.freeArea + ", sns=" + this.sns + ")";
    }
}
