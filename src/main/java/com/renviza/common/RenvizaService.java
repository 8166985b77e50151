/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method maps one verb and
 * relative path to a call whose converted response body is delivered through an RxJava Observable.
 * Methods marked FormUrlEncoded send their Field arguments as an application/x-www-form-urlencoded
 * body, while GET methods carry theirs as Query parameters. The methods share no state: the base
 * URL, converter and call adapter come from whichever Retrofit instance builds the implementation.
 */
package com.renviza.common;

import app.model.CheckUnreadState;
import app.model.CouponSummary;
import app.model.GetStampsResponse;
import app.model.InputTransferCodeState;
import app.model.NearbyStoreDetail;
import app.model.PostApplyPresentCode;
import app.model.Questions;
import app.model.TransferCodeState;

import com.renviza.model.api.model.Coupon;

import app.api.AddressSearchResponse;
import app.api.CitiesResponse;
import app.api.DeviceCheckResponse;
import app.api.EmptyResponse;
import app.api.HomeResponse;
import app.api.InquiryCode;
import app.api.InviteCodeResponse;
import app.api.ProfileResponse;
import app.api.ProfileUpdateResponse;
import app.api.RegisterUserResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The paths below have no leading slash, so Retrofit resolves them under the base URL's path
 * rather than at the host root.
 */
public interface RenvizaService
{
	/* device */
	@FormUrlEncoded
	@POST("device/check")
	Observable<DeviceCheckResponse> postDeviceCheck(
		@Field("device_id") String deviceId
	);

	@FormUrlEncoded
	@POST("users")
	Observable<RegisterUserResponse> registerUser(
		@Field("device_id") String deviceId
	);

	@FormUrlEncoded
	@POST("users/notification_token")
	Observable<EmptyResponse> postNotificationToken(
		@Field("token") String token
	);

	@FormUrlEncoded
	@POST("users/other_terminal_id")
	Observable<EmptyResponse> postOtherTerminalId(
		@Field("other_terminal_id") String id
	);

	@GET("home")
	Observable<HomeResponse> home();

	@FormUrlEncoded
	@POST("stamps/add_by_receipt")
	Observable<CouponSummary> addByReceipt(
		@Field("qr_value") String qrValue
	);

	@GET("coupons")
	Observable<List<Coupon>> coupons();

	@GET("profile")
	Observable<ProfileResponse> profile();

	/**
	 * Retrofit leaves a null argument out of the form body, so passing null for one field does not
	 * send an empty value for it.
	 */
	@FormUrlEncoded
	@PUT("profile")
	Observable<ProfileUpdateResponse> putProfile(
		@Field("gender") String gender,
		@Field("birthday") String birthday,
		@Field("job") String job,
		@Field("post_code") String postCode,
		@Field("address_state_province_region") String region,
		@Field("address_city") String city
	);

	@GET("stamps")
	Observable<GetStampsResponse> stamps();

	@FormUrlEncoded
	@POST("present_code/apply")
	Observable<PostApplyPresentCode> applyPresentCode(
		@Field("code") String code
	);

	/**
	 * The long id is written into the form as its decimal text, so 42 becomes coupon_id=42.
	 */
	@FormUrlEncoded
	@POST("stamps/exchange")
	Observable<EmptyResponse> exchangeStamp(
		@Field("coupon_id") long couponId
	);

	/**
	 * Both values come from a delivered coupon, which Coupon exposes through getCouponDeliveryId
	 * and getCouponDeliveryKind.
	 */
	@FormUrlEncoded
	@POST("coupon_use_histories")
	Observable<EmptyResponse> useCoupon(
		@Field("coupon_delivery_id") long couponDeliveryId,
		@Field("coupon_delivery_kind") String couponDeliveryKind
	);

	@GET("inquiry_code")
	Observable<InquiryCode> inquiryCode();

	@GET("transfer_code")
	Observable<TransferCodeState> transferCode();

	@FormUrlEncoded
	@PUT("transfer/passcode")
	Observable<TransferCodeState> putPassCodeTransfer(
		@Field("passcode") String passCode
	);

	@FormUrlEncoded
	@POST("try_transfer")
	Observable<InputTransferCodeState> transfer(
		@Field("transfer_code") String code,
		@Field("passcode") String passCode,
		@Field("device_id") String deviceId
	);

	@GET("stamps/check_unread")
	Observable<CheckUnreadState> checkUnreadStamps();

	@GET("cities")
	Observable<CitiesResponse> cities(
		@Query("prefecture_name") String prefectureName
	);

	@GET("search/nearby_stores")
	Observable<List<NearbyStoreDetail>> searchNearByStores(
		@Query("latitude") double latitude,
		@Query("longitude") double longitude
	);

	@GET("invite_code")
	Observable<InviteCodeResponse> inviteCode();

	@GET("search/address")
	Observable<AddressSearchResponse> searchAddress(
		@Query("post_code") String postCode
	);

	@GET("questions")
	Observable<List<Questions>> questions();

	/**
	 * Each map entry becomes its own form field, with the key as the field name and the Long as
	 * its decimal text.
	 */
	@FormUrlEncoded
	@POST("questions")
	Observable<EmptyResponse> postQuestions(
		@FieldMap Map<String, Long> questions
	);
}
