/* Part of the Cloud Functions stand-in: what each callable function the app names does, on the Cloud Firestore
   stand-in's data (under the root collection "solarApp"). Each gives a task of the data the function returns.
   - scBannerAdRequest(AdRequest): the in-house ads, inHouseAds/ads by "order", each with its "id".
   - scInHouseAdClicked(AdClick): the click added to inHouseAds/clicks, and the ad's "clicks" (inHouseAds/ads/adId)
     counted up.
   - scGoogleAdClick(AdClick): the click added to googleAds/clicks, and googleAds's "clicks" counted up.
   - scUserAppLaunchDetails(AppLaunch): the launch added to appLaunch/launches.
   - scAddPremiumUser({notificationToken, userId, sku, period}): stored as account/premiumUsers/userId.
   - scStoryShared({storyId}): the story's "shares" (story/stories/storyId) counted up.
   - scRemoveGuestUserEntry({guestUserId}): account/guestUsers/guestUserId deleted.
   Any other name fails with NOT_FOUND, as an undeployed function does. */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

final class Callables {
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private Callables() {
    }

    /** Runs the function; an error it meets fails the task, as the function's error reaches the caller. */
    @SuppressWarnings("unchecked")
    static Task<Object> run(String name, Object data) {
        try {
            Map<String, Object> args = (Map<String, Object>) data;
            switch (name) {
                case "scBannerAdRequest":
                    return inHouseAds();
                case "scInHouseAdClicked":
                    return done(FirebaseFirestore.getInstance().batch()
                            .set(solarApp("inHouseAds").collection("clicks").document(), args)
                            .update(solarApp("inHouseAds").collection("ads").document((String) args.get("adId")),
                                    "clicks", FieldValue.increment(1))
                            .commit());
                case "scGoogleAdClick":
                    return done(FirebaseFirestore.getInstance().batch()
                            .set(solarApp("googleAds").collection("clicks").document(), args)
                            .set(solarApp("googleAds"), Collections.singletonMap("clicks", FieldValue.increment(1)),
                                    SetOptions.merge())
                            .commit());
                case "scUserAppLaunchDetails":
                    return done(solarApp("appLaunch").collection("launches").document().set(args));
                case "scAddPremiumUser":
                    Map<String, Object> premiumUser = new LinkedHashMap<>(args);
                    premiumUser.put("created", FieldValue.serverTimestamp());
                    return done(solarApp("account").collection("premiumUsers").document((String) args.get("userId"))
                            .set(premiumUser, SetOptions.merge()));
                case "scStoryShared":
                    return done(solarApp("story").collection("stories").document((String) args.get("storyId"))
                            .update("shares", FieldValue.increment(1)));
                case "scRemoveGuestUserEntry":
                    return done(solarApp("account").collection("guestUsers").document((String) args.get("guestUserId"))
                            .delete());
                default:
                    // This fails with a plain FirebaseException naming NOT_FOUND, unlike Cloud
                    // Functions, whose FirebaseFunctionsException carries code NOT_FOUND.
                    return Tasks.forException(new FirebaseException("NOT_FOUND: no function named " + name));
            }
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private static DocumentReference solarApp(String document) {
        return FirebaseFirestore.getInstance().collection("solarApp").document(document);
    }

    private static Task<Object> inHouseAds() {
        return solarApp("inHouseAds").collection("ads").orderBy("order").get()
                .continueWith(DIRECT, new Continuation<QuerySnapshot, Object>() {
                    @Override
                    public Object then(Task<QuerySnapshot> task) {
                        List<Map<String, Object>> ads = new ArrayList<>();
                        for (DocumentSnapshot document : task.getResult().getDocuments()) {
                            Map<String, Object> ad = new LinkedHashMap<>(document.getData());
                            ad.put("id", document.getId());
                            ads.add(ad);
                        }
                        return ads;
                    }
                });
    }

    /** A function that returns nothing: its data is null once its writes are done. */
    private static Task<Object> done(Task<Void> writes) {
        return writes.continueWith(DIRECT, new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) {
                task.getResult();
                return null;
            }
        });
    }
}
