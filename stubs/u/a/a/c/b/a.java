// Stands in for DefaultViewModelFactories.ActivityEntryPoint (getHiltInternalFactoryFactory, named
// viewModelFactory in the component): the activity component's view-model factory maker.
package u.a.a.c.b;

public interface a {

    c viewModelFactory();
}
