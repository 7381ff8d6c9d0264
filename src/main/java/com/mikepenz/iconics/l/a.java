package com.mikepenz.iconics.l;

public interface a {
   char d();

   b_2 e();
}
