/*
 * Supplies the network layer: a base URL, an OkHttpClient copy carrying a cookie handler, a
 * Retrofit built from both plus Moshi, and one wrapper object per API interface. Every binding is
 * a singleton, so all six APIs share one Retrofit and one client.
 */
package com.evdeto.di.modules;

import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.ChallengeAPIImp;
import com.evdeto.data.api.PayAPI;
import com.evdeto.data.api.PayAPIImp;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.PersonalAPIImp;
import com.evdeto.data.api.RankAPI;
import com.evdeto.data.api.RankImpl;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.api.SocialAPIImpl;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.SportsAPIImpl;
import com.squareup.moshi.Moshi;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.net.CookieHandler;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.MoshiConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

@dagger.Module
public final class ApiModule {
  public static final String PRODUCTION_API_URL = "http://app.sportsapp.example:/app-server/webapp/";

  /**
   * A JVM system property overrides the production URL when it is set; otherwise the constant is
   * returned.
   */
  @Provides @Singleton String provideBaseUrl() {
    return System.getProperty("evdeto.api.url", PRODUCTION_API_URL);
  }

    /**
     * The Api qualifier keeps this result apart from the unqualified OkHttpClient it takes as
     * input, which would otherwise make the binding depend on itself.
     */
    @Provides @Named("Api") @Singleton OkHttpClient provideApiClient(OkHttpClient client,
        CookieHandler cookieHandler) {
        return createApiClient(client, cookieHandler);
    }

  /**
   * Moshi converts request and response bodies, and the RxJava adapter lets interface methods
   * return RxJava types.
   */
  @Provides @Singleton Retrofit provideRetrofit(String baseUrl,
      @Named("Api") OkHttpClient client, Moshi moshi) {
    return new Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
  }

    /**
     * Each API provider asks Retrofit for a generated implementation of the interface and wraps it
     * in a concrete class that takes that implementation.
     */
    @Provides @Singleton PersonalAPI providePersonalAPI(Retrofit retrofit) {

        return new PersonalAPIImp(retrofit.create(PersonalAPI.class));
    }

    @Provides @Singleton SocialAPI provideSocialAPI(Retrofit retrofit) {

        return new SocialAPIImpl(retrofit.create(SocialAPI.class));
    }

    @Provides @Singleton PayAPI providePayAPI(Retrofit retrofit) {

        return new PayAPIImp(retrofit.create(PayAPI.class));
    }

    @Provides @Singleton SportsAPI provideSportAPI(Retrofit retrofit) {

        return new SportsAPIImpl(retrofit.create(SportsAPI.class));
    }

    @Provides @Singleton ChallengeAPI provideChallengeAPI(Retrofit retrofit) {

        return new ChallengeAPIImp(retrofit.create(ChallengeAPI.class));
    }

    @Provides @Singleton  RankAPI provideRankAPI(Retrofit retrofit) {

        return new RankImpl(retrofit.create(RankAPI.class));
    }




    /**
     * Cloning copies the shared client's settings, so setting the cookie handler affects only the
     * returned copy.
     */
    static OkHttpClient createApiClient(OkHttpClient client, CookieHandler cookieHandler) {
        return client.clone()
                .setCookieHandler(cookieHandler);
    }
}
