/*
 * Assigns dependencies into an UpdateActivity's public fields: each static method writes one value
 * straight into one field, with no null check and no required order between calls; the class is
 * abstract and holds no state.
 */
package unnamed;

import com.evtetec.libupdate.UpdateActivity;

import dagger.MembersInjector;

public abstract class UpdateActivityMembersInjector implements MembersInjector<UpdateActivity> {
   public static void injectDialogs(UpdateActivity activity, UpdateContent updateDependencies) {
      activity.updateDependencies = updateDependencies;
   }

   public static void injectMetrics(UpdateActivity activity, ActivityHelper activityHelper) {
      activity.activityHelper = activityHelper;
   }

   public static void injectNavigator(UpdateActivity activity, ColorSchemes updateThemeConfiguration) {
      activity.updateThemeConfiguration = updateThemeConfiguration;
   }

   public static void injectSettings(UpdateActivity activity, ThemeSource typography) {
      activity.typography = typography;
   }
}
