// Stand-in for Play Core's in-app update component (R8 name e.h.b.d.a.a.v), built from the module g; f provides one
// AppUpdateManager for the component, the FakeAppUpdateManager stand-in b.
package e.h.b.d.a.a;

public final class v_2 {
    public final ManagerProvider f;

    public v_2(g module) {
        this.f = new ManagerProvider(module);
    }

    public static final class ManagerProvider {
        private final g module;
        private b manager;

        ManagerProvider(g module) {
            this.module = module;
        }

        public synchronized b a() {
            if (manager == null) {
                manager = new b(module.a);
            }
            return manager;
        }
    }
}
