/*
 * Callback pair the service classes use to hand back a Retrofit response or failure.
 */
package io.rentenix.spirohome.data.server;

import retrofit2.Call;
import retrofit2.Response;

public interface RequestListener<T> {

    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
