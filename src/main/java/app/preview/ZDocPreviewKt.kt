/*
 * Builds the preview screen's top bar in Compose and holds two file helpers for a packaged
 * document. PreviewTopBar combines DocumentName as the title with ActionButton as the navigation
 * icon, and toolbarHeight fixes the bar's height. extractZdoc opens the archive at a path, walks
 * its entries and returns a fresh per-call directory under the activity's filesDir.
 * readDocumentJson parses document.json from a directory and places it under "content" in a fixed
 * template. The composables and the file helpers share no state, and neither helper calls the
 * other.
 */
package app.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.preview.ui.PreviewColors
import com.zoho.editor.preview.PreviewOfflineActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import org.json.JSONException
import org.json.JSONObject
import app.logging.ZipLogger
import app.zip.Zipper

/**
 * Fixed bar height that PreviewTopBar applies through Modifier.height. Changing it resizes the
 * whole top bar, including the navigation button and the title area.
 */
val toolbarHeight = 57.dp

/**
 * Title slot for PreviewTopBar. It shows the name on a single line in the semibold bodyLarge
 * style, and text that is too long ends in an ellipsis instead of wrapping.
 */
@Composable
fun DocumentName(docName: String) {
    // Filling all the space TopAppBar gives the title slot, with CenterStart alignment, keeps the
    // name vertically centred and flush left whatever the height of the bar.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterStart
    ) {
        // maxLines = 1 together with Ellipsis means a long or multi-line name never grows the bar.
        // Anything past the first line, or beyond the available width, is cut off and marked with
        // an ellipsis.
        Text(
            text = docName,
            modifier = Modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

/**
 * Back button used as the navigation icon of the top bar. onClick is forwarded unchanged, so the
 * caller decides what a tap does.
 */
@Composable
fun ActionButton(onClick: () -> Unit) {
    // The text slot is an empty lambda, so only the arrow icon is drawn. The button's explicit
    // White contentColor reaches the icon inside it, so the bar's navigationIconContentColor does
    // not tint the arrow.
    ExtendedFloatingActionButton(
        text = {},
        icon = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
        onClick = onClick,
        containerColor = PreviewColors.accent,
        contentColor = Color.White
    )
}

/**
 * The opt-in allows this function to use the Material3 APIs marked experimental: TopAppBar and
 * TopAppBarDefaults.topAppBarColors.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreviewTopBar(modifier: Modifier, docName: String, onClickBack: () -> Unit) {
    // Modifiers are applied in order: first the caller's modifier, then the fixed toolbarHeight,
    // then a 4dp shadow. The theme's primary and onPrimary colours fill the bar and the title.
    TopAppBar(
        title = { DocumentName(docName) },
        modifier = modifier.height(toolbarHeight).shadow(4.dp),
        navigationIcon = { ActionButton(onClickBack) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary
        )
    )

}

/**
 * Returns null when document.json is not present in zdocDir. Otherwise it returns a new JSONObject
 * built from the template below, with its "content" key set to the parsed file. Unreadable files
 * and malformed JSON surface as the declared exceptions.
 */
@Throws(FileNotFoundException::class, JSONException::class)
fun readDocumentJson(zdocDir: File): JSONObject? {
    // The file name is fixed and resolved directly inside zdocDir, not in any subfolder. A
    // directory that keeps document.json deeper in its tree therefore yields null.
    val docJson = File(zdocDir, "document.json")
    // Only the existence check decides the branch. When the file exists, every later failure is
    // thrown to the caller instead of producing null.
    if(docJson.isFile||docJson.exists()) {
        // The whole file is read into memory as one string using Kotlin's default UTF-8 charset.
        val contBytes = docJson.readText()
        // A top-level JSON array, or text that is not valid JSON, makes this constructor throw
        // JSONException before the template is built.
        val contJson = JSONObject(contBytes)
        // Blank-document template; its "content" is replaced by the document's own JSON.
        val dummyJsonObjStr = """
        {
        	"highlights": {},
        	"collabUsersDetails": {
        		"$3392174930168770997": {
        			"fname": "Guest",
        			"nickname_JS": "Guest",
        			"tc_view": 1,
        			"cstatus": 0,
        			"fname_HTML": "Guest",
        			"color": "#2CC824",
        			"showNavigationPane": false,
        			"bookmarkVisibility": true,
        			"fname_JS": "Guest",
        			"light_color": "#CEF5CE",
        			"last_closed_time": -1,
        			"pinNavigationPane": false,
        			"nickname": "Guest",
        			"nickname_HTML": "Guest",
        			"editor_mode": 1,
        			"proofing": {
        				"grammar": true,
        				"configurations": {
        					"noninclusivelanguage": false,
        					"ignoreuppercase": true,
        					"informalwriting": false,
        					"rephrasablesentences": true,
        					"improperwordchoices": true,
        					"ignoremixedcase": true,
        					"wordyphrases": true,
        					"ignorenumbered": true
        				},
        				"sp": true
        			},
        			"uuids": "cf8584e3-f29d-4104-b6b8-01ccc7fe199b",
        			"zuid": "$3392174930168770997"
        		}
        	},
        	"mergeFields": {
        		"FIELDS": []
        	},
        	"content": {
        		"rev": 0,
        		"ver": 1,
        		"mig_ver": 14,
        		"defaults": {
        			"autolist": "1",
        			"cloudupload_recent": "false",
        			"onboard_msg_version": "0.0",
        			"ps": "Letter",
        			"pw": "8.5in",
        			"language": "en-US",
        			"type": "body",
        			"AUDIO": "1",
        			"SOUNDPREF": "xylo",
        			"wq_improperwordchoices": "true",
        			"view": "Page View",
        			"mm_initiate_email": "true",
        			"grammar": "true",
        			"mb": "1in",
        			"autosmartquotes": 0,
        			"languagedetails": {
        				"code": "en-US",
        				"nativeLangName": "English (US)",
        				"timezones": [
        					"America/Adak",
        					"America/Anchorage",
        					"America/Boise",
        					"America/Chicago",
        					"America/Denver",
        					"America/Detroit",
        					"America/Indiana/Indianapolis",
        					"America/Indiana/Knox",
        					"America/Indiana/Marengo",
        					"America/Indiana/Petersburg",
        					"America/Indiana/Tell_City",
        					"America/Indiana/Vevay",
        					"America/Indiana/Vincennes",
        					"America/Indiana/Winamac",
        					"America/Juneau",
        					"America/Kentucky/Louisville",
        					"America/Kentucky/Monticello",
        					"America/Los_Angeles",
        					"America/Menominee",
        					"America/Metlakatla",
        					"America/New_York",
        					"America/Nome",
        					"America/North_Dakota/Beulah",
        					"America/North_Dakota/Center",
        					"America/North_Dakota/New_Salem",
        					"America/Phoenix",
        					"America/Sitka",
        					"America/Yakutat",
        					"Pacific/Honolulu"
        				],
        				"countryCode": "US",
        				"name": "English",
        				"isDateSupported": true,
        				"countryName": "United States",
        				"countryNameInNativeLang": "United States",
        				"currencyCode": "USD",
        				"isProofingSupported": true
        			},
        			"un": "in",
        			"hideruler": "false",
        			"smarttoolbar": "0",
        			"bannerver": "0.9",
        			"pgbrk": "1",
        			"ml": "1in",
        			"comm": "1",
        			"mr": "1in",
        			"autoendash": "false",
        			"mt": "1in",
        			"wq_informalwriting": "false",
        			"autocaps_correct": "0",
        			"styleUIInfo": {
        				"shape": {
        					
        				},
        				"para": {
        					"h0": {
        						"status": "visible"
        					},
        					"h1": {
        						"status": "visible"
        					},
        					"h2": {
        						"status": "visible"
        					},
        					"h3": {
        						"status": "semihidden",
        						"showWhenUsed": "h2"
        					},
        					"h4": {
        						"status": "semihidden",
        						"showWhenUsed": "h3"
        					},
        					"h5": {
        						"status": "semihidden",
        						"showWhenUsed": "h4"
        					},
        					"h6": {
        						"status": "semihidden",
        						"showWhenUsed": "h5"
        					},
        					"h7": {
        						"status": "semihidden",
        						"showWhenUsed": "h6"
        					},
        					"h8": {
        						"status": "semihidden",
        						"showWhenUsed": "h7"
        					},
        					"h9": {
        						"status": "semihidden",
        						"showWhenUsed": "h8"
        					},
        					"h101": {
        						"status": "visible"
        					},
        					"h102": {
        						"status": "visible"
        					},
        					"h103": {
        						"status": "visible"
        					},
        					"h104": {
        						"status": "visible"
        					},
        					"h105": {
        						"status": "visible"
        					},
        					"h106": {
        						"status": "visible"
        					}
        				},
        				"char": {
        					
        				},
        				"table": {
        					
        				}
        			},
        			"styles": {
        				"shape": {
        					
        				},
        				"para": {
        					"h0": {
        						"ls": 1.2,
        						"al": 0,
        						"sa": "0pt",
        						"textFormat": {
        							"ff": "zwminor",
        							"fgc": "zwdark1",
        							"size": "12"
        						},
        						"info": {
        							"next": "h0"
        						}
        					},
        					"h1": {
        						"ls": 1,
        						"al": 0,
        						"sa": "10pt",
        						"textFormat": {
        							"ff": "zwmajor",
        							"fw": "bold",
        							"fgc": "zwdark1/95",
        							"size": "24"
        						},
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h2": {
        						"ls": 1.2,
        						"al": 0,
        						"sa": "8pt",
        						"textFormat": {
        							"ff": "zwmajor",
        							"fw": "bold",
        							"fgc": "zwdark1",
        							"size": "18"
        						},
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h3": {
        						"ls": 1.2,
        						"al": 0,
        						"sa": "8pt",
        						"textFormat": {
        							"ff": "zwmajor",
        							"fw": "bold",
        							"fgc": "zwdark1",
        							"size": "16"
        						},
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h4": {
        						"ls": 1.2,
        						"al": 0,
        						"sa": "8pt",
        						"textFormat": {
        							"ff": "zwmajor",
        							"fw": "bold",
        							"fgc": "zwdark1",
        							"size": "14",
        							"fs": "italic"
        						},
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h5": {
        						"borders": {
        							"border-top": {
        								"color": "zwdark1",
        								"width": "0px",
        								"type": "solid",
        								"space": "1px"
        							},
        							"border-right": {
        								"color": "zwdark1",
        								"width": "0px",
        								"type": "solid",
        								"space": "5px"
        							},
        							"border-left": {
        								"color": "zwdark1",
        								"width": "0px",
        								"type": "solid",
        								"space": "5px"
        							},
        							"border-bottom": {
        								"color": "zwdark1",
        								"width": "0px",
        								"type": "solid",
        								"space": "1px"
        							}
        						},
        						"ls": 1.3,
        						"al": 0,
        						"sa": "8pt",
        						"textFormat": {
        							"ff": "zwmajor",
        							"fgc": "zwlight1",
        							"size": "12"
        						},
        						"bgc": "zwdark1/75",
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h6": {
        						"ls": 1.2,
        						"al": 0,
        						"sa": "6pt",
        						"textFormat": {
        							"ff": "zwmajor",
        							"td": "underline",
        							"fgc": "zwdark1",
        							"size": "11",
        							"fs": "italic"
        						},
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h7": {
        						"textFormat": {
        							"ff": "zwmajor",
        							"fgc": "zwaccent1*50",
        							"size": 10.5,
        							"fs": "italic"
        						},
        						"sb": "2.0pt",
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h8": {
        						"textFormat": {
        							"ff": "zwmajor",
        							"fw": "bold",
        							"fgc": "zwdark2",
        							"size": "10.5"
        						},
        						"sb": "2.0pt",
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h9": {
        						"textFormat": {
        							"ff": "zwmajor",
        							"fw": "bold",
        							"fgc": "zwdark2",
        							"size": "10.5",
        							"fs": "italic"
        						},
        						"sb": "2.0pt",
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h101": {
        						"ls": 1,
        						"al": 0,
        						"sa": "18pt",
        						"textFormat": {
        							"ff": "zwmajor",
        							"cs": "-0.5pt",
        							"fw": "bold",
        							"fgc": "zwaccent1*75",
        							"size": "36"
        						},
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h102": {
        						"ls": 1,
        						"al": 0,
        						"sa": "24pt",
        						"sb": "12pt",
        						"textFormat": {
        							"ff": "zwminor",
        							"fw": "bold",
        							"fgc": "rgb(64,64,64)",
        							"size": "12",
        							"fs": "italic"
        						},
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h103": {
        						"borders": {
        							"border-top": {
        								"key": "10px",
        								"space": "10px"
        							},
        							"border-left": {
        								"color": "zwaccent1*75",
        								"width": "4px",
        								"type": "solid",
        								"space": "10px"
        							},
        							"border-bottom": {
        								"key": "10px",
        								"space": "10px"
        							}
        						},
        						"ls": 1.3,
        						"al": 0,
        						"sa": "18pt",
        						"textFormat": {
        							"ff": "zwminor",
        							"fgc": "zwdark1",
        							"size": "12"
        						},
        						"bgc": "zwaccent1/20",
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h104": {
        						"mr": "0.85in",
        						"borders": {
        							"border-left": {
        								"color": "zwaccent1",
        								"width": 3,
        								"type": "solid"
        							}
        						},
        						"ls": 1.25,
        						"textFormat": {
        							"ff": "zwmajor",
        							"fgc": "zwaccent1",
        							"size": "14"
        						},
        						"sb": "5.0pt",
        						"ml": "0.85in",
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h105": {
        						"textFormat": {
        							"ff": "zwmajor",
        							"fgc": "zwaccent1",
        							"size": "11",
        							"fs": "italic"
        						},
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					},
        					"h106": {
        						"ls": 1,
        						"textFormat": {
        							
        						},
        						"info": {
        							"next": "h0",
        							"basedOn": "h0"
        						}
        					}
        				},
        				"char": {
        					"1": {
        						"fgc": "zwdark1/25",
        						"fs": "italic"
        					},
        					"2": {
        						"fs": "italic"
        					},
        					"3": {
        						"fw": "bold",
        						"fs": "italic"
        					},
        					"4": {
        						"fw": "bold"
        					},
        					"5": {
        						"fv": "small-caps",
        						"td": "underline",
        						"fgc": "zwdark1/25"
        					},
        					"6": {
        						"fv": "small-caps",
        						"td": "underline",
        						"cs": "0.25pt",
        						"fw": "bold"
        					},
        					"7": {
        						"fv": "small-caps",
        						"fw": "bold"
        					}
        				},
        				
        				"name": "Default",
        				"table": {
        					
        				}
        			},
        			"wq_noninclusivelanguage": "false",
        			"bgc": "rgb(255, 255, 255)",
        			"show_non_printing_char": "false",
        			"ds_pref": "1",
        			"mm_complete_email": "true",
        			"wq_wordyphrases": "true",
        			"autoemdash": "false",
        			"tc_isEnabled": "false",
        			"autocaps": "0",
        			"autocorrects": "",
        			"theme": {
        				"color": {
        					"accent6": "rgb(70,171,198)",
        					"accent4": "rgb(136,139,163)",
        					"accent5": "rgb(244,126,47)",
        					"accent2": "rgb(232,166,0)",
        					"accent3": "rgb(127,198,93)",
        					"accent1": "rgb(68,125,226)",
        					"hlink": "rgb(204,153,0)",
        					"dark2": "rgb(26,58,42)",
        					"dark1": "rgb(0,0,0)",
        					"light1": "rgb(255,255,255)",
        					"name": "Default",
        					"light2": "rgb(223,227,229)",
        					"folHlink": "rgb(150,150,150)"
        				},
        				"font": {
        					"minor": {
        						"latin": "Roboto"
        					},
        					"major": {
        						"latin": "Roboto"
        					},
        					"name": "Default"
        				},
        				"fmtScheme": {
        					
        				}
        			},
        			"custom_font": "",
        			"sp": "true",
        			"DocType": "GENERIC",
        			"autocaps_days": "0",
        			"cc": "1",
        			"sp_ignorenumbered": "true",
        			"or": "Portrait",
        			"NotifyRule": "4",
        			"autolink": "0",
        			"autocomplete": "0",
        			"wq_rephrasablesentences": "true",
        			"showchatbar": "false",
        			"savver": "1",
        			"sp_ignoreuppercase": "true",
        			"tps": "0.5in",
        			"ph": "11.0in",
        			"sp_ignoremixedcase": "true",
        			"mm_removeBlankLines": true,
        			"colsp": "0.5in",
        			"pasteOptions": "0",
        			"listFormat": {
        				
        			}
        		},
        		"styles": [{
        			"st": "content",
        			"headerIds": ["default_header"],
        			"ps": "Letter",
        			"or": "Portrait",
        			"mr": "1in",
        			"breakType": 2,
        			"mt": "1in",
        			"pw": "8.5in",
        			"type": "section",
        			"ht": "0.5in",
        			"footerIds": ["default_footer"],
        			"sid": "content_1",
        			"gutter": "0in",
        			"mb": "1in",
        			"ph": "11in",
        			"fb": "0.5in",
        			"hf_type": 0,
        			"cols": {
        				"count": 1,
        				"width": ["6.479in"],
        				"seperator": "0",
        				"space": [],
        				"iseqwidth": true
        			},
        			"ml": "1in"
        		},
                   {
                    	"type": "paragraph"
                    },
        		{
        			"st": "header",
        			"hftype": 1,
        			"type": "section",
        			"sid": "default_header"
        		},
        		{
        			"type": "paragraph"
        		},
        		{
        			"st": "footer",
        			"hftype": 3,
        			"type": "section",
        			"sid": "default_footer"
        		},
        		{
        			"type": "paragraph"
        		}],
        		"content": "\u0003\n\u0003\n\u0003\n",
        		"sections": [{
        			"st": 1,
        			"hftype": 1,
        			"si": "1",
        			"sid": 1
        		},
        		{
        			"st": 3,
        			"hftype": 3,
        			"si": "3",
        			"sid": 3
        		}]
        	},
        	"info": {
        		"DOCUMENT_NAME": "Untitled Document.zdoc",
        		"LAST_MODIFIED_TIME_LONG": 1640851363345,
        		"SERVICE_NAME": "WRITER",
        		"PUBLISH_SCOPE": 0,
        		"CREATED_DATE_LONG": 1640851363345,
        		"CREATOR_ZUID": "remote",
        		"CATEGORY": "SHARED",
        		"DOCUMENT_ID": "4397000304602663",
        		"RID": "pr5oue7fa50431e5f487d8b6c28867f6b2f2a",
        		"title": "Untitled Document.zdoc",
        		"DOCUMENT_NAME_HTML": "Untitled Document.zdoc",
        		"COLLAB_ID": "2218740936635361685",
        		"is_direct_wd_document": true
        	},
        	"productInfo": {
        		"product_type": 0,
        		"owner_id": "remote",
        		"product_name": "ZohoDocs"
        	},
        	"subAction": {
        		
        	}
        }
        """.trimIndent()
        // The template is parsed again on every call, so each caller gets its own object. The put
        // below therefore never changes what a later call returns. Inside a Kotlin raw string a
        // "$" followed by a digit is not a template expression, so the "$…" keys reach the parser
        // literally. A "$" in front of a letter would be interpolated instead.
        val result = JSONObject(dummyJsonObjStr)
        // Replaces the template's entire "content" object with the document's own JSON; the two
        // are not merged. For example, if document.json holds only {"rev":5}, the result's
        // "content" is exactly {"rev":5}, and none of the template's defaults, styles or sections
        // are kept. Every other top-level key, such as "info", "collabUsersDetails" and
        // "productInfo", stays as the template defines it.
        result.put("content", contJson)
        // Returns the template object itself with "content" now set to the document's JSON.
        return result
    }
    // Reached only when document.json does not exist. Callers must treat null as "no readable
    // document in this directory" and not as an empty document.
    return null
}

/**
 * Returns null when nothing exists at zDocPath. Otherwise it returns the per-call directory path,
 * whatever the entries contain. An archive that cannot be opened as a zip throws an IOException
 * from the ZipFile constructor.
 */
@Throws(IOException::class)
fun extractZdoc(zDocPath: String, context: PreviewOfflineActivity): File? {
    File(zDocPath).let { zdoc ->
        if(zdoc.isFile||zdoc.exists()) {
            // A random UUID segment gives each call a distinct path, filesDir/ZWPreview/<uuid>/.
            // Two previews of the same archive therefore never resolve to the same directory.
            // Nothing in this method creates the directory or deletes it later.
            val docDir = File(context.filesDir, "ZWPreview" + File.separator + UUID.randomUUID().toString() + File.separator)
            // Starts empty on each call and is handed to every Zipper.isSuspiciousZipEntry call in
            // this loop. Whatever that method records in it is carried from one entry to the next
            // within a single archive.
            val suspiciousPath = arrayListOf<String>()
            // use closes the ZipFile on every exit path. That includes the early return inside the
            // loop and exceptions thrown while entries are being checked.
            ZipFile(zdoc).use { zzDocFile: ZipFile ->
                zzDocFile.entries().iterator().forEach { entry: ZipEntry ->
                    entry.name.replace("\\", "/").let { entryName ->
                        // Entries pointing outside the target directory are logged and skipped.
                        if(entryName.contains("../")) {
                            // The entry is only logged, with a new Exception created for the log
                            // call; it is not thrown. The loop then moves on to the next entry.
                            // Normalising backslashes first means a name like "..\\a" becomes
                            // "../a" and is caught here. A "../" anywhere in the name counts, not
                            // only at the start.
                            ZipLogger.log(java.lang.Exception("entryName: $entryName is dangerous!"),
                                "entryName: $entryName is dangerous!")
                        } else if(!Zipper.isSuspiciousZipEntry(docDir, suspiciousPath, zzDocFile, entry, entryName)) {
                            // This returns at the first entry that is not rejected above and for
                            // which Zipper.isSuspiciousZipEntry returns false, so later entries
                            // are never passed to it. Example: with entries "../x" and
                            // "doc/document.json", the first is logged and skipped, the second is
                            // checked, and if the check returns false the method returns right
                            // away.
                            return docDir
                        }
                    }
                }
            }
            // Reached when the archive has no entries, or when every entry was either rejected for
            // "../" or reported as suspicious. The same docDir path is returned as on the early
            // exit, so the return value alone does not show which case happened.
            return docDir
        }
    }
    // Reached only when zDocPath names nothing on disk. No directory path is created or returned
    // in this case.
    return null
}
