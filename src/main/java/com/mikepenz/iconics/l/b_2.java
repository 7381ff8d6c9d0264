package com.mikepenz.iconics.l;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.mikepenz.iconics.Iconics;

public interface b_2 {
   String a();

   Typeface b();

   int c();

   final class a {
      // loads the font resource, falling back to the default typeface when it can't be loaded
      public static Typeface a(b_2 font) {
         Typeface typeface;
         try {
            typeface = ResourcesCompat.getFont(Iconics.getApplicationContext(), font.c());
         } catch (Throwable e) {
            typeface = null;
         }

         if (typeface == null) {
            typeface = Typeface.DEFAULT;
         }

         return typeface;
      }
   }
}
