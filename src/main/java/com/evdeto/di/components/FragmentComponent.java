/*
 * Declares the per-activity injector for the app's fragments, drawing bindings from
 * ActivityModule, FragmentModule and RxModule plus whatever ApplicationComponent exposes. Each
 * fragment type gets its own inject overload. Java picks the overload by the argument's static
 * type at the call site, so a fragment injected through a reference typed as a superclass receives
 * only that superclass's fields. A new fragment that needs injection must be added here as another
 * overload.
 */
package com.evdeto.di.components;

import com.evdeto.di.PerActivity;
import com.evdeto.di.modules.ActivityModule;
import com.evdeto.di.modules.FragmentModule;
import com.evdeto.di.modules.RxModule;
import com.evdeto.ui.module.challenge.StartFragment;
import com.evdeto.ui.module.challenge.StartGroupDetailsFragment;
import com.evdeto.ui.module.challenge.UnStartFragment;
import com.evdeto.ui.module.challenge.UnStartGroupDetailsFragMent;
import com.evdeto.ui.module.mycenter.StartGroupFragment;
import com.evdeto.ui.module.mycenter.StopGroupFragment;
import com.evdeto.ui.module.mycenter.UnStartGroupFragment;
import com.evdeto.ui.module.personal.ChallengeFragment;
import com.evdeto.ui.module.personal.HotRankingFragment;
import com.evdeto.ui.module.personal.MyCenterFragment;
import com.evdeto.ui.module.personal.SportFragment;
import com.evdeto.ui.module.rank.DayDisFragment;
import com.evdeto.ui.module.rank.DistanceFragment;
import com.evdeto.ui.module.rank.GroupSportFragment;
import com.evdeto.ui.module.rank.MonthDisFragment;
import com.evdeto.ui.module.rank.RedPackFragment;
import com.evdeto.ui.module.rank.RunSportFragment;
import com.evdeto.ui.module.rank.WeekDisFragment;
import com.evdeto.ui.module.sports.DayFragment;
import com.evdeto.ui.module.sports.MonthFragment;
import com.evdeto.ui.module.sports.WeekFragment;
import com.evdeto.ui.widget.MyFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
modules = {ActivityModule.class, FragmentModule.class,RxModule.class})
public  interface FragmentComponent {

        void inject(StartFragment inject);

        void inject(StartGroupDetailsFragment inject);

        void inject(UnStartFragment inject);

        void inject(UnStartGroupDetailsFragMent inject);

    void inject(StartGroupFragment inject);

    void inject(StopGroupFragment inject);

    void inject(UnStartGroupFragment inject);

    void inject(ChallengeFragment inject);

    void inject(HotRankingFragment inject);

    void inject(MyCenterFragment inject);

    void inject(SportFragment inject);

    void inject(DayDisFragment inject);

    void inject(DistanceFragment inject);

    void inject(GroupSportFragment inject);

    void inject(MonthDisFragment inject);

    void inject(RedPackFragment inject);

    void inject(RunSportFragment inject);

    void inject(WeekDisFragment inject);

    void inject(DayFragment inject);

    void inject(MonthFragment inject);

    void inject(WeekFragment inject);

    // A call to inject(this) written inside MyFragment resolves to this overload even if the
    // runtime object is a subclass, so that subclass's own fields stay unset.
    void inject(MyFragment inject);
}
