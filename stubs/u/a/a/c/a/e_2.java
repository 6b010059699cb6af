// Stands in for dagger.hilt.android.internal.builders.ViewModelComponentBuilder (R8 name e), called by the
// view-model factory u.a.a.c.b.d for each view model it makes.
package u.a.a.c.a;

public interface e_2 {

    e_2 savedStateHandle(androidx.lifecycle.SavedStateHandle handle);

    u.a.b.a build();
}
