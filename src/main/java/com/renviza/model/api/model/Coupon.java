package com.renviza.model.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.y0_2;

import lc.j_2;

import app.annotation.b_2;

/**
 * Realm-persisted coupon that can also travel in Intents and Bundles as a Parcelable. Every field
 * is read and written through the single-letter overrides.
 */
public class Coupon extends RealmObject implements Parcelable, y0_2
{
	public static final Parcelable.Creator<Coupon> CREATOR = new CouponCreator();

	@b_2("coupon_id")
	private long couponId;

	@b_2("coupon_delivery_id")
	private long couponDeliveryId;

	@b_2("coupon_delivery_kind")
	private String couponDeliveryKind;

	@b_2("coupon_code")
	private String couponCode;

	@b_2("image_url")
	private String imageUrl;

	@b_2("product_name")
	private String productName;

	@b_2("discount")
	private String discount;

	@b_2("notice")
	private String notice;

	@b_2("expire_at")
	private String expireAt;

	@b_2("qr_value")
	private String qrValue;

	public Coupon()
	{
		// Ids default to 0 and strings to "", so a default-built coupon returns no null from its
		// getters until a setter stores one.
		this(0L, 0L, "", "", "", "", "", "", "", "");
		// Lets a Realm proxy subclass bind its object context
		boolean isProxy = this instanceof j_2;
		if (isProxy)
		{
			((j_2) this).t();
		}
		if (isProxy)
		{
			((j_2) this).t();
		}
	}

	public Coupon(
		long couponId,
		long couponDeliveryId,
		String couponDeliveryKind,
		String couponCode,
		String imageUrl,
		String productName,
		String discount,
		String notice,
		String expireAt,
		String qrValue
	)
	{
		super();
		if (this instanceof j_2)
		{
			((j_2) this).t();
		}
		// The setters run in constructor-parameter order. Parcel reads rely on that parameter
		// order, not on field declaration order.
		u(couponId);
		a(couponDeliveryId);
		h(couponDeliveryKind);
		i(couponCode);
		n(imageUrl);
		p(productName);
		j(discount);
		r(notice);
		s(expireAt);
		k(qrValue);
	}

	@Override
	public void a(long value)
	{
		this.couponDeliveryId = value;
	}

	@Override
	public String b()
	{
		return couponCode;
	}

	@Override
	public String c()
	{
		return notice;
	}

	@Override
	public long d()
	{
		return couponDeliveryId;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public String e()
	{
		return couponDeliveryKind;
	}

	@Override
	public String f()
	{
		return discount;
	}

	@Override
	public long g()
	{
		return couponId;
	}

	@Override
	public void h(String value)
	{
		this.couponDeliveryKind = value;
	}

	@Override
	public void i(String value)
	{
		this.couponCode = value;
	}

	@Override
	public void j(String value)
	{
		this.discount = value;
	}

	@Override
	public void k(String value)
	{
		this.qrValue = value;
	}

	@Override
	public String l()
	{
		return productName;
	}

	@Override
	public String m()
	{
		return qrValue;
	}

	@Override
	public void n(String value)
	{
		this.imageUrl = value;
	}

	@Override
	public void p(String value)
	{
		this.productName = value;
	}

	@Override
	public String q()
	{
		return expireAt;
	}

	@Override
	public void r(String value)
	{
		this.notice = value;
	}

	@Override
	public void s(String value)
	{
		this.expireAt = value;
	}

	@Override
	public void u(long value)
	{
		this.couponId = value;
	}

	@Override
	public String v()
	{
		return imageUrl;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// Writes two longs, then eight strings, in constructor-parameter order. CouponCreator
		// reads them back in exactly this order, so adding or moving a field means changing both
		// places together.
		out.writeLong(g());
		out.writeLong(d());
		out.writeString(e());
		out.writeString(b());
		out.writeString(v());
		out.writeString(l());
		out.writeString(f());
		out.writeString(c());
		out.writeString(q());
		out.writeString(m());
	}

	public static final class CouponCreator implements Parcelable.Creator<Coupon>
	{
		@Override
		public Coupon createFromParcel(Parcel parcel)
		{
			// Parcel.readString returns null where null was written, so an unparcelled coupon can
			// hold null strings even though the no-argument constructor uses "".
			return new Coupon(
				parcel.readLong(),
				parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			);
		}

		@Override
		public Coupon[] newArray(int size)
		{
			// Needed for unparcelling arrays; the entries start as null.
			return new Coupon[size];
		}
	}
}
