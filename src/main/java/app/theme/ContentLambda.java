/*
 * Function2 that re-enters ThemeKt.AppTheme with the enabled, selected, content, changed and
 * default values it captured, using the composer it is called with. It returns Unit. The second
 * argument is only cast and unboxed, so it must be an Integer.
 */
package app.theme;

import app.compose.lambda.ContentBlock;
import app.runtime.ChangedFlags;
import app.runtime.ComposerRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each field is fixed at construction, so every invocation repeats the same AppTheme call with the
 * same arguments.
 */
public final class ContentLambda implements Function2 {
   public final boolean $enabled;
   public final boolean $selected;
   public final ContentBlock $content;
   public final int $$changed1;
   public final int $$default;

   public ContentLambda(boolean enabled, boolean selected, ContentBlock content, int changed, int defaults) {
      this.$enabled = enabled;
      this.$selected = selected;
      this.$content = content;
      this.$$changed1 = changed;
      this.$$default = defaults;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      ComposerRef composer = (ComposerRef)composerObject;
      ((Integer)changedObject).intValue();
      // The captured changed mask has bit 0 ORed in before ChangedFlags.update. The defaults mask
      // is passed through unchanged.
      ThemeKt.AppTheme(this.$enabled, this.$selected, this.$content, composer, ChangedFlags.update(this.$$changed1 | 1), this.$$default);
      return Unit.INSTANCE;
   }
}
