// Stand-in for Retrofit's GET under its shrunk name: each call of a service made by c.m is a GET.
package c.b;

public @interface f {
}
