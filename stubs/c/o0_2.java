// Stand-in: AndroidX Nullable (shrunk).
package c;

public @interface o0_2 {
}
