package zalviRen.iiLillIlL.IiiIiLL1l.II1LiIl1L.IllIiii11.callback

/** The view listener AdsBuilder holds for the loader's caller (set and read back through AdsBuilder; it calls no member). */
interface BoolListener
