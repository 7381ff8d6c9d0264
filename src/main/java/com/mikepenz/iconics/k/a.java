package com.mikepenz.iconics.k;

public final class a {
   public static final a a;

   private a() {
   }

   static {
      a instance = new a();
      a = instance;
   }
}
