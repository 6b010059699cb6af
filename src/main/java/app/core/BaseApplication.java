/*
 * Application base that holds a component holder. The holder's supplier builds the AppComponent
 * with an app module wrapping this application, and d() hands that component out.
 */
package app.core;

import com.pelvitec.soundsofplanetsandspace.PlanetsApp;
import androidx.multidex.MultiDexApplication;

public abstract class BaseApplication extends MultiDexApplication implements u.a.b.b {
    public final u.a.a.c.c.c component = new u.a.a.c.c.c(new u.a.a.c.c.d() {
        @Override
        public Object a() {
            AppComponent.AppComponentBuilder builder = AppComponent.createBuilder();
            builder.appModule(new u.a.a.c.d.a(BaseApplication.this));
            return builder.build();
        }
    });

    @Override
    public final Object d() {
        return this.component.d();
    }

    @Override
    public void onCreate() {
        ((PlanetsAppInjector) component.d()).inject((PlanetsApp) this);
        super.onCreate();
    }
}
