package com.renviza.common;

import app.model.GetStampsResponse;
import app.model.NearbyStoreDetail;
import app.model.PostApplyPresentCode;
import app.model.Questions;

import com.renviza.model.api.model.Coupon;

import app.api.AddByReceiptResponse;
import app.api.AddressSearchResponse;
import app.api.CheckUnreadStampsResponse;
import app.api.CitiesResponse;
import app.api.DeviceCheckResponse;
import app.api.EmptyResponse;
import app.api.HomeResponse;
import app.api.InquiryCode;
import app.api.InviteCodeResponse;
import app.api.ProfileResponse;
import app.api.ProfileUpdateResponse;
import app.api.RegisterUserResponse;
import app.api.TransferCodeResponse;
import app.api.TryTransferResponse;

import java.util.List;
import java.util.Map;

import jb.o_2;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Relative paths resolve against the base URL of the Retrofit instance that creates this service.
 */
public interface RenvizaService
{
	/* device */
	@FormUrlEncoded
	@POST("device/check")
	o_2<DeviceCheckResponse> postDeviceCheck(
		@Field("device_id") String deviceId
	);

	@FormUrlEncoded
	@POST("users")
	o_2<RegisterUserResponse> registerUser(
		@Field("device_id") String deviceId
	);

	@FormUrlEncoded
	@POST("users/notification_token")
	o_2<EmptyResponse> postNotificationToken(
		@Field("token") String token
	);

	@FormUrlEncoded
	@POST("users/other_terminal_id")
	o_2<EmptyResponse> postOtherTerminalId(
		@Field("other_terminal_id") String id
	);

	@GET("home")
	o_2<HomeResponse> home();

	@FormUrlEncoded
	@POST("stamps/add_by_receipt")
	o_2<AddByReceiptResponse> addByReceipt(
		@Field("qr_value") String qrValue
	);

	@GET("coupons")
	o_2<List<Coupon>> coupons();

	@GET("profile")
	o_2<ProfileResponse> profile();

	@FormUrlEncoded
	@PUT("profile")
	o_2<ProfileUpdateResponse> putProfile(
		@Field("gender") String gender,
		@Field("birthday") String birthday,
		@Field("job") String job,
		@Field("post_code") String postCode,
		@Field("address_state_province_region") String region,
		@Field("address_city") String city
	);

	@GET("stamps")
	o_2<GetStampsResponse> stamps();

	@FormUrlEncoded
	@POST("present_code/apply")
	o_2<PostApplyPresentCode> applyPresentCode(
		@Field("code") String code
	);

	@FormUrlEncoded
	@POST("stamps/exchange")
	o_2<EmptyResponse> exchangeStamp(
		@Field("coupon_id") long couponId
	);

	/**
	 * Takes the delivery id and kind of one issued coupon, while exchangeStamp takes coupon_id
	 * instead. Both values come from the same Coupon.
	 */
	@FormUrlEncoded
	@POST("coupon_use_histories")
	o_2<EmptyResponse> useCoupon(
		@Field("coupon_delivery_id") long couponDeliveryId,
		@Field("coupon_delivery_kind") String couponDeliveryKind
	);

	@GET("inquiry_code")
	o_2<InquiryCode> inquiryCode();

	@GET("transfer_code")
	o_2<TransferCodeResponse> transferCode();

	@FormUrlEncoded
	@PUT("transfer/passcode")
	o_2<TransferCodeResponse> putPassCodeTransfer(
		@Field("passcode") String passCode
	);

	@FormUrlEncoded
	@POST("try_transfer")
	o_2<TryTransferResponse> transfer(
		@Field("transfer_code") String code,
		@Field("passcode") String passCode,
		@Field("device_id") String deviceId
	);

	@GET("stamps/check_unread")
	o_2<CheckUnreadStampsResponse> checkUnreadStamps();

	@GET("cities")
	o_2<CitiesResponse> cities(
		@Query("prefecture_name") String prefectureName
	);

	/**
	 * Doubles are sent as their decimal string, e.g. 35.6 becomes "latitude=35.6".
	 */
	@GET("search/nearby_stores")
	o_2<List<NearbyStoreDetail>> searchNearByStores(
		@Query("latitude") double latitude,
		@Query("longitude") double longitude
	);

	@GET("invite_code")
	o_2<InviteCodeResponse> inviteCode();

	@GET("search/address")
	o_2<AddressSearchResponse> searchAddress(
		@Query("post_code") String postCode
	);

	@GET("questions")
	o_2<List<Questions>> questions();

	/**
	 * Each map entry becomes one form field, key=value. Retrofit throws on a null key or null
	 * value.
	 */
	@FormUrlEncoded
	@POST("questions")
	o_2<EmptyResponse> postQuestions(
		@FieldMap Map<String, Long> questions
	);
}
