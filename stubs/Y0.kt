// Stand-in for the location plugin's settings listener, which holds the pending Flutter result h.
package Y0

class j_2(@JvmField val h: Any?)
