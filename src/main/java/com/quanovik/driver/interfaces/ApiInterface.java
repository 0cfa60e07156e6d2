/*
 * Declares the Retrofit calls the driver app makes; each method only builds a Call, which runs
 * when the caller enqueues or executes it. POST methods send their arguments as form fields named
 * by @Field. Each path is resolved against the base URL of the Retrofit instance that creates this
 * interface. Replies are parsed into the pojo type given as the Call's type argument.
 */
package com.quanovik.driver.interfaces;

import com.quanovik.driver.pojo.BaseModel;
import com.quanovik.driver.pojo.acceptReq.AcceptReqPojo;
import com.quanovik.driver.pojo.countryAndCurrencyList.CountryAndCurrencyListPojo;
import com.quanovik.driver.pojo.customerFeedback.CustomerFeedback;
import com.quanovik.driver.pojo.deliveryRideInvoice.DeliveryRideInvoicePojo;
import com.quanovik.driver.pojo.forgotChangePass.ForgotChangePassPojo;
import com.quanovik.driver.pojo.forgotPassReq.ForgotPassReqPojo;
import com.quanovik.driver.pojo.getRunningService.GetRunningServicePojo;
import com.quanovik.driver.pojo.rideHistory.RideHistoryPojo;
import com.quanovik.driver.pojo.support.SupportPojo;
import com.quanovik.driver.pojo.updateCurrentLocation.UpdtaeCurrentLocationPojo;
import com.quanovik.driver.pojo.updateVehicleDetails.UpdateVehicleDetailsPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The driver API. Every driver call sends driver_id and access_token; the server answers the
 * session-expired status when they do not match.
 */
public interface ApiInterface {

    /**
     * Starts a password reset from the contact number alone, without driver_id or access_token.
     */
    @FormUrlEncoded
    @POST("forgotPasswordRequest")
    Call<ForgotPassReqPojo> callForgotPassReqApi(@Field("contact_number") String contactNumber);

    /**
     * Finishes the reset for driver_id with the otp and new password, again without access_token;
     * ForgotChangePassPojo carries the new token and the profile back.
     */
    @FormUrlEncoded
    @POST("forgotPasswordChange")
    Call<ForgotChangePassPojo> callForgotChangePass(@Field("driver_id") int driverId,
                                                    @Field("otp") String otp,
                                                    @Field("new_password") String newPassword,
                                                    @Field("device_type") int deviceType);

    /**
     * Reads the service that is running for this driver_service_id.
     */
    @FormUrlEncoded
    @POST("getRunningService")
    Call<GetRunningServicePojo> callGetRunningServiceApi(@Field("driver_id") int driverId,
                                                         @Field("access_token") String accessToken,
                                                         @Field("driver_service_id") int driverServiceId);

    /**
     * Sends a status code as current_status, not coordinates; positions go through
     * callUpdateDriverLocationApi.
     */
    @FormUrlEncoded
    @POST("updateCurrentStatus")
    Call<UpdtaeCurrentLocationPojo> callUpdateCurrentLocationApi(@Field("driver_id") int driverId,
                                                                 @Field("access_token") String accessToken,
                                                                 @Field("driver_service_id") int driverServiceId,
                                                                 @Field("current_status") int currentStatus);

    /**
     * SendDriverCurrentLocationContinuously calls this on each pass. Latitude and longitude are
     * decimal degrees from android.location.Location, and Retrofit writes them into the form as
     * text.
     */
    @FormUrlEncoded
    @POST("updateDriverLocation")
    Call<BaseModel> callUpdateDriverLocationApi(@Field("driver_id") int driverId,
                                                @Field("access_token") String accessToken,
                                                @Field("driver_service_id") int driverServiceId,
                                                @Field("latitude") double latitude,
                                                @Field("longitude") double longitude);

    /**
     * Accepts request_id within service_category_id; the reply gives the driver's new current
     * status and the RideDetails that RideActivity can take as keyAcceptedRideDetails.
     */
    @FormUrlEncoded
    @POST("acceptRequest")
    Call<AcceptReqPojo> callAcceptReqApi(@Field("driver_id") int driverId,
                                         @Field("access_token") String accessToken,
                                         @Field("service_category_id") int serviceCategoryId,
                                         @Field("request_id") int requestId,
                                         @Field("driver_service_id") int driverServiceId);

    /**
     * Lists the rides recorded for this driver_service_id.
     */
    @FormUrlEncoded
    @POST("rideHistory")
    Call<RideHistoryPojo> callRideHistoryApi(@Field("driver_id") int driverId,
                                             @Field("access_token") String accessToken,
                                             @Field("driver_service_id") int driverServiceId);

    /**
     * Asks for the invoice of one ride_id under the driver's service.
     */
    @FormUrlEncoded
    @POST("deliveryRideInvoice")
    Call<DeliveryRideInvoicePojo> callDeliveryRideInvoiceApi(@Field("driver_id") int driverId,
                                                             @Field("access_token") String accessToken,
                                                             @Field("driver_service_id") int driverServiceId,
                                                             @Field("ride_id") int rideId);

    /**
     * Takes only the session fields, without driver_service_id; the reply's PagesItem entries are
     * the type SupportAdapter lists by name.
     */
    @FormUrlEncoded
    @POST("supportPages")
    Call<SupportPojo> callSupportPagesApi(@Field("driver_id") int driverId,
                                          @Field("access_token") String accessToken);

    /**
     * Sends only the session fields; the BaseModel reply holds just status and message_code.
     */
    @FormUrlEncoded
    @POST("resendVerificationLink")
    Call<BaseModel> reSendVerificationLink(@Field("driver_id") int driverId,
                                           @Field("access_token") String accessToken);

    /**
     * This is the only GET and the only call that sends no fields at all.
     */
    @GET("countryAndCurrencyList")
    Call<CountryAndCurrencyListPojo> getCountryAndCurrency();

    /**
     * language, country_code and currency travel as Strings; per CurrencyListItem, the currency is
     * its symbol.
     */
    @FormUrlEncoded
    @POST("updateCountryAndCurrency")
    Call<BaseModel> updateCountryAndCurrency(@Field("driver_id") int driverId,
                                             @Field("access_token") String accessToken,
                                             @Field("driver_service_id") int driverServiceId,
                                             @Field("language") String language,
                                             @Field("country_code") String countryCode,
                                             @Field("currency") String currency);

    /**
     * Ends the session named by driver_id and access_token.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<BaseModel> callLogOutApi(@Field("driver_id") int driverId,
                                  @Field("access_token") String accessToken);

    /**
     * Feedback for the driver's service, keyed by driver_service_id.
     */
    @FormUrlEncoded
    @POST("customerFeedback")
    Call<CustomerFeedback> callCustomerFeedbackApi(@Field("driver_id") int driverId,
                                                   @Field("access_token") String accessToken,
                                                   @Field("driver_service_id") int driverServiceId);

    /**
     * Uses the same reply type as callUpdateVehicleDetailsApi, so a read and an update fill the
     * same fields.
     */
    @FormUrlEncoded
    @POST("getVehicleDetails")
    Call<UpdateVehicleDetailsPojo> callGetVehicleDetailsApi(@Field("driver_id") int driverId,
                                                            @Field("access_token") String accessToken,
                                                            @Field("driver_service_id") int driverServiceId);

    /**
     * seatOrWeight is the number of seats of a car (service type 2), and the weight a bike or truck
     * carries. bikeSubServices is the JSON of the bike sub-services, empty for other types.
     */
    @FormUrlEncoded
    @POST("updateVehicleDetails")
    Call<UpdateVehicleDetailsPojo> callUpdateVehicleDetailsApi(@Field("driver_id") int driverId,
                                                               @Field("access_token") String accessToken,
                                                               @Field("driver_service_id") int driverServiceId,
                                                               @Field("service_type") int serviceType,
                                                               @Field("vehicle_color") String vehicleColor,
                                                               @Field("manufacture_name") String manufactureName,
                                                               @Field("model_name") String modelName,
                                                               @Field("model_year") String modelYear,
                                                               @Field("vehicle_plat_no") String plateNo,
                                                               @Field("seat_or_weight") int seatOrWeight,
                                                               @Field("handicap_accessibility") int handicapAccess,
                                                               @Field("bike_sub_services") String bikeSubServices);
}
