/*
 * Holds one coupon as Gson reads it from JSON under the SerializedName keys, and lets it travel
 * between components as a Parcelable. writeToParcel writes the ten values in a fixed order, and
 * CouponCreator reads them back in that same order straight into the full constructor. The two
 * lists must therefore change together.
 */
package com.renviza.model.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Coupon of GET coupons (Gson) that can also travel in Intents and Bundles as a Parcelable. Every
 * field is written through the setters.
 */
public class Coupon implements Parcelable
{
	/**
	 * Android looks up this public static CREATOR field by name when it rebuilds a Coupon from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<Coupon> CREATOR = new CouponCreator();

	@SerializedName("coupon_id")
	private long couponId;

	@SerializedName("coupon_delivery_id")
	private long couponDeliveryId;

	@SerializedName("coupon_delivery_kind")
	private String couponDeliveryKind;

	@SerializedName("coupon_code")
	private String couponCode;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("product_name")
	private String productName;

	@SerializedName("discount")
	private String discount;

	@SerializedName("notice")
	private String notice;

	@SerializedName("expire_at")
	private String expireAt;

	@SerializedName("qr_value")
	private String qrValue;

	/**
	 * Numbers start at 0 and strings at empty text rather than null. Gson calls a no-argument
	 * constructor when one exists, so JSON keys that are absent keep these values.
	 */
	public Coupon()
	{
		this(0L, 0L, "", "", "", "", "", "", "", "");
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
		setId(couponId);
		setCouponDeliveryId(couponDeliveryId);
		setCouponDeliveryKind(couponDeliveryKind);
		setCouponCode(couponCode);
		setImageUrl(imageUrl);
		setProductName(productName);
		setDiscount(discount);
		setNotice(notice);
		setExpireAt(expireAt);
		setQrValue(qrValue);
	}

	public void setCouponDeliveryId(long value)
	{
		this.couponDeliveryId = value;
	}

	public String getCouponCode()
	{
		return couponCode;
	}

	public String getNotice()
	{
		return notice;
	}

	public long getCouponDeliveryId()
	{
		return couponDeliveryId;
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String getCouponDeliveryKind()
	{
		return couponDeliveryKind;
	}

	public String getDiscount()
	{
		return discount;
	}

	/**
	 * Pairs with setId and the coupon_id key; this is the coupon's own id, separate from
	 * couponDeliveryId.
	 */
	public long getId()
	{
		return couponId;
	}

	public void setCouponDeliveryKind(String value)
	{
		this.couponDeliveryKind = value;
	}

	public void setCouponCode(String value)
	{
		this.couponCode = value;
	}

	public void setDiscount(String value)
	{
		this.discount = value;
	}

	public void setQrValue(String value)
	{
		this.qrValue = value;
	}

	public String getProductName()
	{
		return productName;
	}

	public String getQrValue()
	{
		return qrValue;
	}

	public void setImageUrl(String value)
	{
		this.imageUrl = value;
	}

	public void setProductName(String value)
	{
		this.productName = value;
	}

	public String getExpireAt()
	{
		return expireAt;
	}

	public void setNotice(String value)
	{
		this.notice = value;
	}

	public void setExpireAt(String value)
	{
		this.expireAt = value;
	}

	public void setId(long value)
	{
		this.couponId = value;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	/**
	 * The order is the two longs, then couponDeliveryKind, couponCode, imageUrl, productName,
	 * discount, notice, expireAt and qrValue, matching the constructor's parameters. A null string
	 * is written as null and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeLong(getId());
		out.writeLong(getCouponDeliveryId());
		out.writeString(getCouponDeliveryKind());
		out.writeString(getCouponCode());
		out.writeString(getImageUrl());
		out.writeString(getProductName());
		out.writeString(getDiscount());
		out.writeString(getNotice());
		out.writeString(getExpireAt());
		out.writeString(getQrValue());
	}

	public static final class CouponCreator implements Parcelable.Creator<Coupon>
	{
		@Override
		public Coupon createFromParcel(Parcel parcel)
		{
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

		/**
		 * Used when an array of Coupon is unparcelled; every slot starts as null.
		 */
		@Override
		public Coupon[] newArray(int size)
		{
			return new Coupon[size];
		}
	}
}
