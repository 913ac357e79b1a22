/*
 * Holds one service record read by Jackson from a "Rec" element. Every constructor field is
 * optional and read-only, while qty is left mutable for later use.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Rec")
class NEDService(
    @JsonProperty("TYPE_NAME")
     val name: String? = null,
    @JsonProperty("CODE")
     val code: String? = null,
    @JsonProperty("ISQTY")
     val isqty: String? = null,
    @JsonProperty("COLUMN1")
     val column1: String? = null,
    @JsonProperty("DeptName")
     val department: String?=null,
    @JsonProperty("HK_PERM")
     val hk_perm: String?=null,
    @JsonProperty("IMG_URL")
     val img_url: String?=null,
    @JsonProperty("SITE_CODE")
     val siteCode: String?=null

){
   /**
    * Quantity starts null and is set after construction. Unlike the constructor fields, it has no
    * JsonProperty name.
    */
   var qty : Int? = null
}
