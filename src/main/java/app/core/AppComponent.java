/*
 * Builds the app's object graph: a root component holding two modules, with nested components for
 * services, retained activity state, activities, fragments and view models, each made by a small
 * builder through its enclosing instance. Most objects are made fresh on each request:
 * provideRepository builds Room databases, DAOs, preferences and assets, and every view-model
 * provider calls it again. View models are reached through a map from fully qualified class names
 * to SwitchingProvider instances, whose numeric id selects the constructor. getViewModelKeys lists
 * the same fifteen names in id order, and the activity and fragment view-model factories receive
 * that list. The root is made by AppComponentBuilder.build, which supplies a default
 * providersModule.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pelvitec.soundsofplanetsandspace.PlanetsApp;
import com.pelvitec.soundsofplanetsandspace.mediaplayer.MediaPlayerService;
import com.pelvitec.soundsofplanetsandspace.model.db.AppDatabase;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.launch.SpaceIntroActivity;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaFragment;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewFragment;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.planet.PlanetListFragment;
import com.pelvitec.soundsofplanetsandspace.ui.planet.viewmodel.PlanetListVM;
import com.pelvitec.soundsofplanetsandspace.ui.ixradex.PlanetDetailFragment;
import com.pelvitec.soundsofplanetsandspace.ui.ixradex.PlanetPagerFragment;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsFragment;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoFragment;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.SpaceHomeFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.SpaceHomeViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.aboutus.AboutUsFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.agecal.AgeCalculatorFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.agecal.AgeCalculatorViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.club.MelneViaFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.club.MelneViaViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.HighScoreFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.HighScoreViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizHomeFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizStartFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts.RandomFactsFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts.RandomFactsViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.sleeptimer.SleepTimerFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.weightcal.WeightCalculatorFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.weightcal.WeightCalculatorViewModel;

import app.data.RemoteAdRepository;
import app.data.SolarRepositoryImpl;
import app.intro.LoginSlideFragment;
import app.intro.SpaceSlideFragment;
import app.media.player.AudioFocusPlayer;
import app.misc.ProvidersModule;
import app.misc.ModuleProviders;
import app.model.dao.AstronomicalObjectsDao;
import app.model.dao.QuestionRawDao;
import app.model.dao.ScoreDao;
import app.quiz.ui.DifficultyDialogFragment;
import app.quiz.ui.HighScoreItemFragment;
import app.quiz.ui.QuestionFragment;
import app.dalraro.comment.CommentFragment;
import app.dalraro.comment.PostOptionsBottomSheet;
import app.ui.purchase.BenefitsDialogFragment;

import e.h.b.d.a.a.u_2;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.preference.PreferenceManager;
import javax.inject.Provider;

/**
 * Root of the graph. The nested non-static classes reach its modules through AppComponent.this, so
 * each nested component belongs to exactly one root and uses that root's two modules.
 */
public final class AppComponent extends BaseAppComponent {

  /**
   * Stays null until the first inject(PlanetsApp) call, which stores the provider here for later
   * calls to reuse. It is volatile, so a value written by one thread is visible to the others.
   */
  public volatile Provider<Object> tokenUpdateJobProvider;

  /**
   * Passed to ModuleProviders to obtain the application Context and the Application object that
   * the providers and view models below use.
   */
  public final u.a.a.c.d.a appModule;

  /**
   * Passed to ModuleProviders.provideEventBus. It is also null-checked before provideAssets and
   * provideSharedPreferences use the application context.
   */
  public final ProvidersModule providersModule;

  /**
   * Stores the two modules. The constructor does not read the third argument, and every caller in
   * this class passes null.
   */
  public AppComponent(u.a.a.c.d.a appModuleParam, ProvidersModule providersModuleParam, TokenUpdateWorkerFactory accessTag) {
    this.appModule = appModuleParam;
    this.providersModule = providersModuleParam;
  }

  /**
   * Builds a new SolarRepositoryImpl on every call, so each view model gets its own repository.
   * Firestore and the functions object come from ModuleProviders. Each of the three DAOs comes
   * from a separate createDatabase call, so one repository receives its DAOs from three separately
   * built AppDatabase objects.
   */
  public static SolarRepositoryImpl provideRepository(AppComponent component) {
    // Throws NullPointerException when there is no component, before any database is built.
    Objects.requireNonNull(component);
    FirebaseFirestore firestore = ModuleProviders.provideFirestore();
    AppDatabase database = component.createDatabase();
    y.q.c.j.e(database, "appDatabase");
    ScoreDao scoreDao = database.getScoreDao();
    // If a DAO getter returns null, this throws NullPointerException with the given message
    // instead of passing null into the repository. The next two DAOs get the same check.
    Objects.requireNonNull(scoreDao, "Cannot return null from a non-@Nullable @Provides method");
    AppDatabase database1 = component.createDatabase();
    y.q.c.j.e(database1, "appDatabase");
    AstronomicalObjectsDao astronomicalObjectsDao = database1.getAstronomicalObjectsDao();
    Objects.requireNonNull(astronomicalObjectsDao, "Cannot return null from a non-@Nullable @Provides method");
    AppDatabase database2 = component.createDatabase();
    y.q.c.j.e(database2, "appDatabase");
    QuestionRawDao questionRawDao = database2.getQuestionRawDao();
    Objects.requireNonNull(questionRawDao, "Cannot return null from a non-@Nullable @Provides method");
    // Preferences and assets both come from the application context, so the repository holds no
    // reference to an activity.
    SharedPreferences preferences = component.provideSharedPreferences();
    AssetManager manager = component.provideAssets();
    e.h.d.a0.i storage = ModuleProviders.provideFirebaseFunctions();
    // The argument order must match the repository constructor: Firestore, then the score, object
    // and question DAOs, then preferences, assets and the functions object.
    return new SolarRepositoryImpl(firestore, scoreDao, astronomicalObjectsDao, questionRawDao, preferences, manager, storage);
  }

  /**
   * Also builds a new object on each call. Only the MainActivityViewModel and UserAccountViewModel
   * cases of SwitchingProvider use it.
   */
  public static RemoteAdRepository remoteAdRepository(AppComponent component) {
    Objects.requireNonNull(component);
    return new RemoteAdRepository(ModuleProviders.provideFirestore(), ModuleProviders.provideFirebaseFunctions(),
        ModuleProviders.provideApplication(component.appModule));
  }

  /**
   * Entry point for making the root. appModule must be set on the builder before build is called.
   */
  public static AppComponentBuilder createBuilder() {
    return new AppComponentBuilder(null);
  }

  /**
   * Returns a new ServiceComponentBuilder on each call. The service to inject is set on it
   * afterwards through service().
   */
  @Override
  public u.a.a.c.a.d serviceComponentBuilder() {
    return new ServiceComponentBuilder(null);
  }

  /**
   * Registers the token update job under its fully qualified class name and gives the app a worker
   * factory built around that single entry.
   */
  @Override
  public void inject(PlanetsApp planetsApp) {
    // Reads the volatile field once into a local, so the null check and the later uses all see the
    // same provider.
    Provider localProvider = this.tokenUpdateJobProvider;
    if (localProvider == null) {
      // Runs on the first call only; later calls reuse the stored provider. LazyProvider does not
      // read the id argument.
      localProvider = new LazyProvider<>(0);
      this.tokenUpdateJobProvider = localProvider;
    }
    u_2.y("com.pelvitec.soundsofplanetsandspace.job.TokenUpdateJob", localProvider);
    // The key string must match the one on the line above. The key and the provider are laid out
    // in the array as a key followed by its value.
    e.h.c.b.h workerMap = e.h.c.b.h.d(1, new Object[]{"com.pelvitec.soundsofplanetsandspace.job.TokenUpdateJob", localProvider});
    // Replaces the worker factory the app held before. Each inject call makes a new wrapper, but
    // the wrapper always shares the cached provider.
    planetsApp.workerFactory = new t.p.b.a(workerMap);
  }

  /**
   * Each call returns a new ActivityRetainedBuilder, and through it a new retained component with
   * its own activity-level holder.
   */
  @Override
  public u.a.a.c.a.b activityRetainedBuilder() {
    return new ActivityRetainedBuilder(null);
  }

  /**
   * Builds the Room database named sopdb from the application context. Every call runs
   * databaseBuilder(...).build() again and returns a new AppDatabase object, so each caller that
   * needs several DAOs gets them from different instances.
   */
  public final AppDatabase createDatabase() {
    Context context = ModuleProviders.provideContext(appModule);
    y.q.c.j.e(context, "appContext");
    t.b0.i database = Room.databaseBuilder(context, AppDatabase.class, "sopdb").build();
    y.q.c.j.d(database,
        "databaseBuilder(\n            appContext,\n            AppDatabase::class.java,\n            \"sopdb\"\n        ).build()");
    // The cast holds because the builder was created with AppDatabase.class.
    return (AppDatabase) database;
  }

  /**
   * Returns the AssetManager of the application context. If the component was built without
   * providersModule, requireNonNull throws NullPointerException first.
   */
  public final AssetManager provideAssets() {
    ProvidersModule module = this.providersModule;
    Context context = ModuleProviders.provideContext(appModule);
    Objects.requireNonNull(module);
    y.q.c.j.e(context, "applicationContext");
    AssetManager assets = context.getAssets();
    y.q.c.j.d(assets, "applicationContext.assets");
    return assets;
  }

  /**
   * Returns PreferenceManager's default preferences for the application context. Every caller (the
   * repository, PlanetListVM, QuizViewModel and others) therefore works on the same preference
   * file.
   */
  public final SharedPreferences provideSharedPreferences() {
    ProvidersModule module = this.providersModule;
    Context context = ModuleProviders.provideContext(appModule);
    Objects.requireNonNull(module);
    y.q.c.j.e(context, "applicationContext");
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    y.q.c.j.d(preferences, "getDefaultSharedPreferences(applicationContext)");
    return preferences;
  }

  /**
   * The id is ignored. Each get() returns a new TokenUpdateWorkerFactory tied to this component.
   */
  public final class LazyProvider<T> implements Provider<T> {
    public LazyProvider(int id) {}

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      AppComponent component = AppComponent.this;
      Objects.requireNonNull(component);
      // The cast is not checked at runtime. The only provider made here is stored as
      // Provider<Object>, so the factory is never cast to a narrower type.
      return (T) new TokenUpdateWorkerFactory(component);
    }
  }

  /**
   * Per-service component. It holds the one service that its injection serves.
   */
  public final class ServiceComponentImpl extends BaseServiceComponent {

    public final Service service;

    public ServiceComponentImpl(Service serviceParam, TokenUpdateWorkerFactory accessTag) {
      this.service = serviceParam;
    }

    @Override
    public void injectService(MediaPlayerService mediaPlayerService) {
      // Each injection gives the service a new AudioFocusPlayer built from the stored service, so
      // service() must be called on the builder before build(). Without that call the player
      // receives null.
      mediaPlayerService.playback = new AudioFocusPlayer(service);
      // The event bus comes from the root's providersModule. SleepTimerFragment and
      // DalraRoDetailsViewModel get their event bus the same way.
      mediaPlayerService.eventBus = ModuleProviders.provideEventBus(AppComponent.this.providersModule);
    }
  }

  /**
   * Collects the service before build. build() still works without a call to service(), and then
   * passes null on.
   */
  public final class ServiceComponentBuilder implements u.a.a.c.a.d {

    public Service service;

    public ServiceComponentBuilder(TokenUpdateWorkerFactory accessTag) {}

    @Override
    public ServiceComponentBuilder service(Service serviceParam) {
      this.service = serviceParam;
      return this;
    }

    @Override
    public ServiceComponentImpl build() {
      return new ServiceComponentImpl(service, null);
    }
  }

  /**
   * Builds activity components, and lazily holds one activity-level object for as long as this
   * instance exists.
   */
  public final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {

    /**
     * Starts out as a u.b.b instance. activityComponent replaces it once with the real object,
     * after which the instanceof check fails and no lock is taken.
     */
    public volatile Object singletonHolder = new u.b.b();

    public ActivityRetainedComponentImpl(TokenUpdateWorkerFactory accessTag) {}

    @Override
    public u.a.a.c.a.a activityComponentBuilder() {
      return new ActivityComponentBuilder(null);
    }

    @Override
    public u.a.a.a activityComponent() {
      // Uses double-checked creation: an unlocked read first, then a re-read under the lock.
      // Concurrent callers create the object only once, and later calls return it without
      // synchronising.
      Object localInstance = singletonHolder;
      if (localInstance instanceof u.b.b) {
        // Locks on the initial holder value. Every thread that read that value locks the same
        // object, so those threads run one at a time here.
        synchronized (localInstance) {
          Object currentInstance = singletonHolder;
          // Re-reads under the lock. A thread that was waiting finds the object already stored and
          // skips creating it.
          if (currentInstance instanceof u.b.b) {
            currentInstance = new u.a.a.c.c.b.e_2();
            u.b.a.a(singletonHolder, currentInstance);
            // The volatile write makes the finished object visible to threads doing the unlocked
            // read above.
            singletonHolder = currentInstance;
          }
          localInstance = currentInstance;
        }
      }
      return (u.a.a.a) localInstance;
    }

    /**
     * Per-view-model component with one provider field for each of the fifteen view models. Each
     * field is filled when getHiltViewModelMap first runs.
     */
    public final class ViewModelComponentImpl extends BaseViewModelComponent {

      /**
       * Each of these fields is null until the first getHiltViewModelMap call and then keeps the
       * same SwitchingProvider for as long as this component exists.
       */
      public volatile Provider<AgeCalculatorViewModel> ageCalculatorViewModelProvider;

      public volatile Provider<HighScoreViewModel> highScoreViewModelProvider;

      public volatile Provider<MainActivityViewModel> mainActivityViewModelProvider;

      public volatile Provider<MediaViewModel> mediaViewModelProvider;

      public volatile Provider<MyProfileViewModel> myProfileViewModelProvider;

      public volatile Provider<PlanetListVM> planetListVMProvider;

      public volatile Provider<PurchaseSubscriptionViewModel> purchaseSubscriptionViewModelProvider;

      public volatile Provider<QuizViewModel> quizViewModelProvider;

      public volatile Provider<RandomFactsViewModel> randomFactsViewModelProvider;

      public volatile Provider<MelneViaViewModel> melneViaViewModelProvider;

      public volatile Provider<SpaceHomeViewModel> spaceHomeViewModelProvider;

      public volatile Provider<DalraRoDetailsViewModel> dalraRoDetailsViewModelProvider;

      public volatile Provider<DalraRoViewModel> dalraRoViewModelProvider;

      public volatile Provider<UserAccountViewModel> userAccountViewModelProvider;

      public volatile Provider<WeightCalculatorViewModel> weightCalculatorViewModelProvider;

      /**
       * The SavedStateHandle is accepted but not stored, so none of the view models made here
       * receives it.
       */
      public ViewModelComponentImpl(SavedStateHandle savedStateHandle) {}

      /**
       * Returns a map from fully qualified view-model class names to providers, with fifteen
       * entries. Repeated calls register the same provider objects stored in the fields.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        u_2.z(15, "expectedSize");
        // Sized for the fifteen view models below. Adding a view model means adding a field, a
        // block with the next id, a switch case in SwitchingProvider.get and the name in
        // getViewModelKeys, and raising every 15.
        e.h.c.b.d.a builder = new e.h.c.b.d.a<>(15);
        Provider ageCalculatorProvider = ageCalculatorViewModelProvider;
        if (ageCalculatorProvider == null) {
          // The id given here must equal the switch case that builds the class named in the next
          // key. Id 0 builds AgeCalculatorViewModel.
          ageCalculatorProvider = new SwitchingProvider<>(0);
          ageCalculatorViewModelProvider = ageCalculatorProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.spaces.agecal.AgeCalculatorViewModel", ageCalculatorProvider);
        Provider highScoreProvider = this.highScoreViewModelProvider;
        if (highScoreProvider == null) {
          highScoreProvider = new SwitchingProvider<>(1);
          this.highScoreViewModelProvider = highScoreProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.HighScoreViewModel", highScoreProvider);
        Provider mainActivityProvider = this.mainActivityViewModelProvider;
        if (mainActivityProvider == null) {
          mainActivityProvider = new SwitchingProvider<>(2);
          this.mainActivityViewModelProvider = mainActivityProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel", mainActivityProvider);
        Provider mediaProvider = mediaViewModelProvider;
        if (mediaProvider == null) {
          mediaProvider = new SwitchingProvider<>(3);
          mediaViewModelProvider = mediaProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewModel", mediaProvider);
        Provider myProfileProvider = this.myProfileViewModelProvider;
        if (myProfileProvider == null) {
          myProfileProvider = new SwitchingProvider<>(4);
          this.myProfileViewModelProvider = myProfileProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileViewModel", myProfileProvider);
        Provider planetListProvider = planetListVMProvider;
        if (planetListProvider == null) {
          planetListProvider = new SwitchingProvider<>(5);
          planetListVMProvider = planetListProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.planet.viewmodel.PlanetListVM", planetListProvider);
        Provider purchaseProvider = purchaseSubscriptionViewModelProvider;
        if (purchaseProvider == null) {
          purchaseProvider = new SwitchingProvider<>(6);
          purchaseSubscriptionViewModelProvider = purchaseProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionViewModel", purchaseProvider);
        Provider quizProvider = this.quizViewModelProvider;
        if (quizProvider == null) {
          quizProvider = new SwitchingProvider<>(7);
          this.quizViewModelProvider = quizProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel", quizProvider);
        Provider randomFactsProvider = randomFactsViewModelProvider;
        if (randomFactsProvider == null) {
          randomFactsProvider = new SwitchingProvider<>(8);
          randomFactsViewModelProvider = randomFactsProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts.RandomFactsViewModel", randomFactsProvider);
        Provider melneViaProvider = melneViaViewModelProvider;
        if (melneViaProvider == null) {
          melneViaProvider = new SwitchingProvider<>(9);
          melneViaViewModelProvider = melneViaProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.spaces.club.MelneViaViewModel", melneViaProvider);
        Provider spaceHomeProvider = spaceHomeViewModelProvider;
        if (spaceHomeProvider == null) {
          spaceHomeProvider = new SwitchingProvider<>(10);
          spaceHomeViewModelProvider = spaceHomeProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.spaces.SpaceHomeViewModel", spaceHomeProvider);
        Provider dalraRoDetailsProvider = dalraRoDetailsViewModelProvider;
        if (dalraRoDetailsProvider == null) {
          dalraRoDetailsProvider = new SwitchingProvider<>(11);
          dalraRoDetailsViewModelProvider = dalraRoDetailsProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsViewModel", dalraRoDetailsProvider);
        Provider dalraRoProvider = dalraRoViewModelProvider;
        if (dalraRoProvider == null) {
          dalraRoProvider = new SwitchingProvider<>(12);
          dalraRoViewModelProvider = dalraRoProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoViewModel", dalraRoProvider);
        Provider userAccountProvider = this.userAccountViewModelProvider;
        if (userAccountProvider == null) {
          userAccountProvider = new SwitchingProvider<>(13);
          this.userAccountViewModelProvider = userAccountProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel", userAccountProvider);
        Provider weightCalculatorProvider = this.weightCalculatorViewModelProvider;
        if (weightCalculatorProvider == null) {
          weightCalculatorProvider = new SwitchingProvider<>(14);
          this.weightCalculatorViewModelProvider = weightCalculatorProvider;
        }
        builder.a("com.pelvitec.soundsofplanetsandspace.ui.spaces.weightcal.WeightCalculatorViewModel", weightCalculatorProvider);
        builder.c = true;
        return e.h.c.b.h.d(builder.b_4, builder.a_4);
      }

      // Creates the view model whose number is given in the map above.
      public final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Set once at construction. For the providers made above it is 0 to 14, which is also the
         * index of the view model's name in getViewModelKeys.
         */
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // Each get() builds a new view model with a new repository. For example, a provider with
          // id 7 returns a QuizViewModel made from a new SolarRepositoryImpl, the AssetManager,
          // the Application and the default preferences.
          switch (id) {
            case 0: {
              AppComponent component = AppComponent.this;
              return (T) new AgeCalculatorViewModel(AppComponent.provideRepository(component));
            }
            case 1: {
              AppComponent component = AppComponent.this;
              return (T) new HighScoreViewModel(AppComponent.provideRepository(component));
            }
            case 2: {
              AppComponent component = AppComponent.this;
              // MainActivityViewModel takes the most dependencies: repository, ad repository,
              // event bus, remote config and Application, in that constructor order.
              return (T) new MainActivityViewModel(AppComponent.provideRepository(component),
                  AppComponent.remoteAdRepository(component), ModuleProviders.provideEventBus(component.providersModule),
                  ModuleProviders.provideFirebaseRemoteConfig(), ModuleProviders.provideApplication(component.appModule));
            }
            case 3: {
              AppComponent component = AppComponent.this;
              return (T) new MediaViewModel(AppComponent.provideRepository(component));
            }
            case 4: {
              AppComponent component = AppComponent.this;
              return (T) new MyProfileViewModel(AppComponent.provideRepository(component));
            }
            case 5: {
              AppComponent component = AppComponent.this;
              // PlanetListVM also gets the default preferences. The quiz, random-facts, MelneVia
              // and space-home view models get the same file.
              return (T) new PlanetListVM(AppComponent.provideRepository(component), component.provideSharedPreferences());
            }
            case 6: {
              AppComponent component = AppComponent.this;
              return (T) new PurchaseSubscriptionViewModel(AppComponent.provideRepository(component));
            }
            case 7: {
              AppComponent component = AppComponent.this;
              return (T) new QuizViewModel(AppComponent.provideRepository(component),
                  component.provideAssets(), ModuleProviders.provideApplication(component.appModule),
                  component.provideSharedPreferences());
            }
            case 8: {
              AppComponent component = AppComponent.this;
              return (T) new RandomFactsViewModel(AppComponent.provideRepository(component),
                  component.provideSharedPreferences(), ModuleProviders.provideFirebaseRemoteConfig(),
                  ModuleProviders.provideApplication(component.appModule));
            }
            case 9: {
              AppComponent component = AppComponent.this;
              return (T) new MelneViaViewModel(AppComponent.provideRepository(component),
                  component.provideSharedPreferences());
            }
            case 10: {
              AppComponent component = AppComponent.this;
              return (T) new SpaceHomeViewModel(AppComponent.provideRepository(component),
                  component.provideSharedPreferences());
            }
            case 11: {
              AppComponent component = AppComponent.this;
              return (T) new DalraRoDetailsViewModel(AppComponent.provideRepository(component),
                  ModuleProviders.provideEventBus(component.providersModule));
            }
            case 12: {
              AppComponent component = AppComponent.this;
              return (T) new DalraRoViewModel(AppComponent.provideRepository(component));
            }
            case 13: {
              AppComponent component = AppComponent.this;
              // UserAccountViewModel, like MainActivityViewModel, also gets a new
              // RemoteAdRepository, here as its last argument.
              return (T) new UserAccountViewModel(AppComponent.provideRepository(component),
                  ModuleProviders.provideApplication(component.appModule), AppComponent.remoteAdRepository(component));
            }
            case 14: {
              AppComponent component = AppComponent.this;
              return (T) new WeightCalculatorViewModel(AppComponent.provideRepository(component));
            }
            default:
              // Reached only for an id outside 0 to 14, and the id becomes the error's message.
              // For example, new SwitchingProvider<>(15).get() throws AssertionError with message
              // 15.
              throw new AssertionError(id);
          }
        }
      }
    }

    public final class ViewModelComponentBuilder implements u.a.a.c.a.e_2 {

      public SavedStateHandle savedStateHandle;

      public ViewModelComponentBuilder(TokenUpdateWorkerFactory accessTag) {}

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Stores the handle for build. The component constructor that receives it does not keep
        // it.
        this.savedStateHandle = handle;
        return this;
      }

      @Override
      public ViewModelComponentImpl build() {
        // Passes on whatever handle was set, or null if savedStateHandle() was never called.
        return new ViewModelComponentImpl(savedStateHandle);
      }
    }

    /**
     * Per-activity component. The nested fragment components reach its activity and key list
     * through ActivityComponentImpl.this.
     */
    public final class ActivityComponentImpl extends BaseActivityComponent {

      public final Activity activity;

      public ActivityComponentImpl(Activity activityParam, TokenUpdateWorkerFactory accessTag) {
        this.activity = activityParam;
      }

      @Override
      public u.a.a.c.b.c viewModelFactory() {
        Application application = ModuleProviders.provideApplication(AppComponent.this.appModule);
        Set<String> keys = getViewModelKeys();
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(null);
        Set<ViewModelProvider.Factory> activityFactories = getActivityFactories();
        e.h.c.b.i fragmentFactories = e.h.c.b.i.o;
        return new u.a.a.c.b.c(application, keys, builder, activityFactories, fragmentFactories);
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        // Fetches remote config but does not store it on the activity.
        ModuleProviders.provideFirebaseRemoteConfig();
      }

      @Override
      public u.a.a.c.a.c fragmentComponentBuilder() {
        return new FragmentComponentBuilder(null);
      }

      /**
       * Builds the activity-level factory set around a SavedStateViewModelFactory whose default
       * arguments are the extras of the launching intent.
       */
      public final Set<ViewModelProvider.Factory> getActivityFactories() {
        Activity currentActivity = activity;
        Application application = ModuleProviders.provideApplication(AppComponent.this.appModule);
        e.h.c.b.d factoryMap = e.h.c.b.h.m;
        // Throws ClassCastException for any activity that is not a ComponentActivity, so both
        // view-model factory methods need such an activity.
        ComponentActivity componentActivity = (ComponentActivity) currentActivity;
        Bundle extras;
        // getIntent() may return null. In that case the factories get null default arguments
        // instead of the call to getExtras() throwing.
        if (currentActivity.getIntent() != null) {
          extras = currentActivity.getIntent().getExtras();
        } else {
          extras = null;
        }
        // Uses the activity as the saved-state owner and the extras as default arguments for the
        // SavedStateHandle instances it creates.
        SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
        t.p.a.a viewModelFactory = new t.p.a.a(componentActivity, extras, savedStateFactory, factoryMap);
        int sizeLimit = e.h.c.b.e_2.i_3;
        return new e.h.c.b.j<>(viewModelFactory);
      }

      // Keys of all view models that this component can create.
      public Set<String> getViewModelKeys() {
        // Names for ids 6 to 14, in id order. They are copied after the first six below.
        String[] remainingKeys = {"com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionViewModel",
            "com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel",
            "com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts.RandomFactsViewModel",
            "com.pelvitec.soundsofplanetsandspace.ui.spaces.club.MelneViaViewModel",
            "com.pelvitec.soundsofplanetsandspace.ui.spaces.SpaceHomeViewModel",
            "com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsViewModel",
            "com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoViewModel",
            "com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel",
            "com.pelvitec.soundsofplanetsandspace.ui.spaces.weightcal.WeightCalculatorViewModel"};
        int sizeLimit = e.h.c.b.e_2.i_3;
        u_2.o(true, "the total number of elements must fit in an int");
        // Index i holds the name of the view model that SwitchingProvider(i) builds. For example,
        // index 2 is MainActivityViewModel, which is case 2.
        Object[] keys = new Object[15];
        keys[0] = "com.pelvitec.soundsofplanetsandspace.ui.spaces.agecal.AgeCalculatorViewModel";
        keys[1] = "com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.HighScoreViewModel";
        keys[2] = "com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel";
        keys[3] = "com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewModel";
        keys[4] = "com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileViewModel";
        keys[5] = "com.pelvitec.soundsofplanetsandspace.ui.planet.viewmodel.PlanetListVM";
        // Copies the nine names into indices 6 to 14. Since 6 + 9 = 15, this fills the array
        // exactly, and a longer name list would throw ArrayIndexOutOfBoundsException here.
        System.arraycopy(remainingKeys, 0, keys, 6, 9);
        return e.h.c.b.e_2.w(15, keys);
      }

      @Override
      public void inject(SpaceIntroActivity spaceIntroActivity) {}

      /**
       * Per-fragment component. It reaches the activity component and the root through its outer
       * instances.
       */
      public final class FragmentComponentImpl extends BaseFragmentComponent {

        public final Fragment fragment;

        public FragmentComponentImpl(Fragment fragmentParam, TokenUpdateWorkerFactory accessTag) {
          this.fragment = fragmentParam;
        }

        public AppComponent appComponent() {
          return AppComponent.this;
        }

        @Override
        public void injectFragment(SleepTimerFragment sleepTimerFragment) {
          // Uses the same event-bus source as MediaPlayerService: the root's providersModule.
          sleepTimerFragment.eventBus = ModuleProviders.provideEventBus(AppComponent.this.providersModule);
        }

        @Override
        public u.a.a.c.b.c getDefaultViewModelProviderFactory() {
          Application application = ModuleProviders.provideApplication(AppComponent.this.appModule);
          Set<String> keys = ActivityComponentImpl.this.getViewModelKeys();
          ActivityComponentImpl activityInjector = ActivityComponentImpl.this;
          // The builder is created on the enclosing retained component, because
          // ViewModelComponentBuilder is an inner class of that component.
          ViewModelComponentBuilder builder = ActivityRetainedComponentImpl.this.new ViewModelComponentBuilder(null);
          Set<ViewModelProvider.Factory> activityFactories = activityInjector.getActivityFactories();
          Fragment currentFragment = fragment;
          Application fragmentApplication = ModuleProviders.provideApplication(AppComponent.this.appModule);
          e.h.c.b.d factoryMap = e.h.c.b.h.m;
          // getArguments() returns null for a fragment created without arguments. The factories
          // then have no default arguments.
          Bundle arguments = currentFragment.getArguments();
          SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(fragmentApplication, currentFragment, arguments);
          t.p.a.a viewModelFactory = new t.p.a.a(currentFragment, arguments, savedStateFactory, factoryMap);
          int sizeLimit = e.h.c.b.e_2.i_3;
          e.h.c.b.j fragmentFactories = new e.h.c.b.j<>(viewModelFactory);
          return new u.a.a.c.b.c(application, keys, builder, activityFactories, fragmentFactories);
        }

        @Override
        public void inject(AboutUsFragment aboutUsFragment) {
          // The factory receives this fragment component, which ties it to the same fragment,
          // activity and root.
          aboutUsFragment.viewModelFactory = new AboutUsViewModelFactoryImpl(this);
        }

        @Override
        public void injectCommentsFragment(CommentFragment commentFragment) {
          // Same pattern as AboutUsFragment: the fragment's view-model factory is built on this
          // component.
          commentFragment.viewModelFactory = new CommentViewModelFactoryImpl(this);
        }

        @Override
        public void injectMyProfileFragment(MyProfileFragment myProfileFragment) {}

        @Override
        public void inject(PlanetDetailFragment planetDetailFragment) {}

        @Override
        public void inject(HighScoreFragment highScoreFragment) {}

        @Override
        public void inject(PlanetPagerFragment planetPagerFragment) {}

        @Override
        public void inject(HighScoreItemFragment highScoreItemFragment) {}

        @Override
        public void injectMelneViaFragment(MelneViaFragment melneViaFragment) {}

        @Override
        public void injectDetailsFragment(DalraRoDetailsFragment dalraRoDetailsFragment) {}

        @Override
        public void inject(LoginSlideFragment loginSlideFragment) {}

        @Override
        public void inject(SpaceSlideFragment spaceSlideFragment) {}

        @Override
        public void inject(DifficultyDialogFragment difficultyDialogFragment) {}

        @Override
        public void injectDalraRoFragment(DalraRoFragment dalraRoFragment) {}

        @Override
        public void injectMediaFragment(MediaFragment mediaFragment) {}

        @Override
        public void inject(BenefitsDialogFragment benefitsDialogFragment) {}

        @Override
        public void inject(PostOptionsBottomSheet postOptionsBottomSheet) {}

        @Override
        public void inject(AgeCalculatorFragment ageCalculatorFragment) {}

        @Override
        public void inject(QuizStartFragment quizStartFragment) {}

        @Override
        public void injectMediaViewFragment(MediaViewFragment mediaViewFragment) {}

        @Override
        public void inject(SpaceHomeFragment spaceHomeFragment) {}

        @Override
        public void injectFragment(RandomFactsFragment randomFactsFragment) {}

        @Override
        public void inject(QuizHomeFragment quizHomeFragment) {}

        @Override
        public void injectFragment(WeightCalculatorFragment weightCalculatorFragment) {}

        @Override
        public void inject(PlanetListFragment planetListFragment) {}

        @Override
        public void injectFragment(QuestionFragment questionFragment) {}

        @Override
        public void inject(PurchaseSubscriptionFragment purchaseSubscriptionFragment) {}
      }

      public final class FragmentComponentBuilder implements u.a.a.c.a.c {

        public Fragment fragment;

        public FragmentComponentBuilder(TokenUpdateWorkerFactory accessTag) {}

        @Override
        public FragmentComponentBuilder fragment(Fragment fragmentParam) {
          this.fragment = fragmentParam;
          return this;
        }

        @Override
        public FragmentComponentImpl build() {
          // fragment() must be called before build(), because getDefaultViewModelProviderFactory
          // calls getArguments() on the stored fragment.
          return new FragmentComponentImpl(fragment, null);
        }
      }
    }

    public final class ActivityComponentBuilder implements u.a.a.c.a.a {

      public Activity activity;

      public ActivityComponentBuilder(TokenUpdateWorkerFactory accessTag) {}

      @Override
      public ActivityComponentBuilder activity(Activity activityParam) {
        this.activity = activityParam;
        return this;
      }

      @Override
      public ActivityComponentImpl build() {
        // activity() must be set first, because getActivityFactories calls getIntent() on the
        // stored activity and casts it.
        return new ActivityComponentImpl(activity, null);
      }
    }
  }

  public final class ActivityRetainedBuilder implements u.a.a.c.a.b {
    public ActivityRetainedBuilder(TokenUpdateWorkerFactory accessTag) {}

    @Override
    public ActivityRetainedComponentImpl build() {
      // Each build returns a new retained component with its own singleton holder.
      return new ActivityRetainedComponentImpl(null);
    }
  }

  /**
   * Static, so it can exist before any root does. It only collects the two modules that the root
   * constructor needs.
   */
  public static final class AppComponentBuilder {

    public u.a.a.c.d.a appModule;

    public ProvidersModule providersModule;

    public AppComponentBuilder(TokenUpdateWorkerFactory accessTag) {}

    public AppComponentBuilder appModule(u.a.a.c.d.a appModule) {
      this.appModule = appModule;
      return this;
    }

    /**
     * appModule is required, and checkBuilderRequirement rejects a missing one. providersModule is
     * optional and defaults to a new ProvidersModule, which is why the component's providersModule is never
     * null.
     */
    public BaseAppComponent build() {
      ModuleProviders.checkBuilderRequirement(appModule, u.a.a.c.d.a.class);
      if (providersModule == null) {
        this.providersModule = new ProvidersModule();
      }
      // The constructor ignores the null third argument. Each call makes a new root with its own
      // cached providers.
      return new AppComponent(appModule, providersModule, null);
    }
  }
}
