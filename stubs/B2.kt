// Stand-in for the camera plugin's Pigeon registrar, which holds the instance manager c.
package B2

class s_2 {
    @JvmField var c = T2.g_2()
}
