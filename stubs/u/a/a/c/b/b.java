// Stands in for DefaultViewModelFactories.FragmentEntryPoint (getHiltInternalFactoryFactory, named
// getDefaultViewModelProviderFactory in the component): the fragment component's view-model factory maker.
package u.a.a.c.b;

public interface b {

    c getDefaultViewModelProviderFactory();
}
