// Stands in for react-native-screens' ScreenFragmentWrapper (renamed fragments.FragmentHost): the fragment that shows a screen.
package fragments;

public interface FragmentHost {
}
