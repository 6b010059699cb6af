/*
 * Abstract fragment-level component with no members of its own. It gathers 27 fragment and dialog
 * injector or entry-point interfaces into one type, together with Hilt's FragmentComponent and two
 * other interfaces. They cover the intro slides, media and planet screens, comments and post
 * options, space home, about us, the age and weight calculators, profile, purchase dialogs, quiz
 * screens, random facts and the sleep timer.
 */
package app.core;

import app.dalraro.comment.CommentsFragmentInjector;
import app.dalraro.comment.DalraRoDetailsInjector;
import app.dalraro.comment.DalraRoFragmentInjector;
import app.dalraro.comment.PostOptionsSheetInjector;
import app.intro.LoginSlideInjector;
import app.intro.SpaceSlideInjector;
import app.ui.media.internal.MediaFragmentInjector;
import app.ui.media.internal.MediaViewFragmentInjector;
import app.ui.planet.PlanetFragmentInjector;
import app.ixradex.PlanetDetailInjector;
import app.ixradex.PlanetPagerInjector;
import app.spaces.coroutines.SpaceHomeFragmentInjector;
import app.quiz.ui.QuestionFragmentInjector;
import app.brivefen.ui.AgeCalculatorFragmentInjector;
import ui.spaces.aboutus.web.AboutUsFragmentInjector;
import app.profile.MyProfileInjector;
import app.ui.purchase.BenefitsDialogEntryPoint;
import app.ui.purchase.SubscriptionFragmentEntryPoint;
import app.quiz.ui.DifficultyDialogInjector;
import app.quiz.ui.HighScoreFragmentInjector;
import app.quiz.ui.HighScoreItemInjector;
import app.quiz.ui.QuizHomeInjector;
import app.quiz.ui.QuizStartInjector;
import app.ui.randomfacts.RandomFactsFragmentInjector;
import app.ui.sleeptimer.SleepTimerFragmentInjector;
import app.melnevia.MelneViaInjector;
import app.ui.weightcal.WeightCalculatorFragmentInjector;

import u.a.b.a;

/**
 * A new fragment injector has to be added to this list. Any concrete component extending this
 * abstract class must then implement that interface's methods as well.
 */
public abstract class BaseFragmentComponent implements LoginSlideInjector, SpaceSlideInjector, MediaFragmentInjector, MediaViewFragmentInjector, PlanetFragmentInjector, PlanetDetailInjector, PlanetPagerInjector, CommentsFragmentInjector, PostOptionsSheetInjector, DalraRoFragmentInjector, DalraRoDetailsInjector, SpaceHomeFragmentInjector, AboutUsFragmentInjector, AgeCalculatorFragmentInjector, MelneViaInjector, MyProfileInjector, BenefitsDialogEntryPoint, SubscriptionFragmentEntryPoint, DifficultyDialogInjector, HighScoreFragmentInjector, HighScoreItemInjector, QuizHomeInjector, QuestionFragmentInjector, QuizStartInjector, RandomFactsFragmentInjector, SleepTimerFragmentInjector,
        WeightCalculatorFragmentInjector, u.a.a.c.b.b, a, dagger.hilt.android.components.FragmentComponent {

}
