/*
 * Builds Retrofit ApiInterface proxies from ApiClient's plain, token-authorized and weather
 * clients. getWeather runs its call asynchronously and passes both outcomes through to the
 * caller's RequestListener.
 */
package io.rentenix.spirohome.data.server;

import io.rentenix.spirohome.models.serviceModels.weather.WeatherRequest;
import io.rentenix.spirohome.models.serviceModels.weather.WeatherResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebService {

    /**
     * Each call asks ApiClient for a client and creates a new proxy from it.
     */
    protected static ApiInterface getApiService(){
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /**
     * Same as above, but with a client built around the given token.
     */
    protected static ApiInterface getApiServiceAuthorize(String token){
        return ApiClient.getAuthorizeClient(token).create(ApiInterface.class);
    }

    //region WebService Weather
    public static void getWeather(WeatherRequest weatherRequest, RequestListener<WeatherResult> serviceCallback){
        // Uses the separate weather client instead of getApiService, and builds the request from
        // the request's latitude and longitude.
        ApiInterface apiService = ApiClient.getWeatherClient().create(ApiInterface.class);
        Call<WeatherResult> call = apiService.getCurrentWeather("WEATHER_API_KEY_PLACEHOLDER", weatherRequest.getLat(), weatherRequest.getLon());
        // enqueue returns at once; the listener is invoked later with the call, for an HTTP
        // response of any status or a transport failure.
        call.enqueue(new Callback<WeatherResult>() {
            @Override
            public void onResponse(Call<WeatherResult> call, Response<WeatherResult> response) {
                serviceCallback.onResponse(call,response);
            }

            @Override
            public void onFailure(Call<WeatherResult> call, Throwable t) {
                serviceCallback.onFailure(call,t);
            }
        });
    }
    //endregion
}
