package z0;

/**
 * The e_2 helpers P, Z, c0 and m0 require this type.
 */
public interface c_2 extends e_2 {
   void v1();
}
