/*
 * Shows an HTML fragment in a WebView as a styled page. The fragment goes into a product-desc div
 * under a style block that locks zoom, declares the bundled fonts and forces the text direction
 * and alignment on every element. The same block fits images and tables to the width and lays out
 * description lists. The page then loads with the assets folder as its base.
 */
package app.filters

import android.webkit.WebView

fun WebView.loadHtmlContent(htmlContent: String, isRTL: Boolean?){
    // A null isRTL counts as left-to-right.
    val direction = if (isRTL == true) "rtl" else "ltr"
    // The alignment is marked !important on every element, on paragraphs and on the editor's
    // ql-align classes, so the language side overrides any alignment set inside the fragment.
    val textAlign = if (isRTL == true) "right" else "left"
    // The store font becomes the body's font family; it maps to a bundled file when it equals one
    // of the five names declared below.
    val font = AppThemeConfig.fontName
    // The fragment is placed into the page as markup, not escaped, and the list bullets use the
    // icon font of the stylesheet imported at the top.
    val htmlContentWithLang = """
    <header>
    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
    </header>
    <style type='text/css'>
    @import url('https://stackpath.bootstrapcdn.com/font-awesome/4.7.0/css/font-awesome.min.css');
    @font-face
      {
        font-family: 'Gulf';
        font-weight: normal;
        src: url(fonts/Gulf-Regular.ttf);
      }
      @font-face
      {
        font-family: 'Estedad';
        font-weight: normal;
        src: url(fonts/Estedad-Regular.ttf);
      }
      @font-face
      {
        font-family: 'DubaiW23';
        font-weight: normal;
        src: url(fonts/DubaiW23-Regular.ttf);
      }
      @font-face
      {
        font-family: 'PingARLT';
        font-weight: normal;
        src: url(fonts/PingARLT-Regular.ttf);
      }
       @font-face
       {
         font-family: 'Samim';
         font-weight: normal;
         src: url(fonts/Samim-Regular.ttf);
       }
    * {
        direction: ${direction};
        text-align: ${textAlign} !important;
    }
    img {
        max-width:100%;
        width:100%;
    }
    p {
    }
    table {
        width: 100% !important
    }
    .product-desc p.ql-align-right,
    .product-detials__desc p.ql-align-right,
    .product-desc p.ql-align-justify,
    .product-detials__desc p.ql-align-justify,
    .product-desc p.ql-align-left,
    .product-detials__desc p.ql-align-left {
        text-align: ${textAlign} !important;
        word-break: break-word;

    }
    .product-desc > ul,
    .product-detials__desc > ul,
    .product-desc ol,
    .product-detials__desc ol {
        display: block;
        width: 100%;
        height: auto;
        list-style: none;
        margin: 0;
        padding: 0;
    }
    .product-desc > ul li,
    .product-detials__desc > ul li,
    .product-desc ol li,
    .product-detials__desc ol li {
        display: block;
        position: relative;
        min-height: 30px;
        padding-right: 18px;
        margin-bottom: 5px;
        line-height: 1.6;
        word-break: break-word;
    }
    .product-desc > ul li:before,
    .product-detials__desc > ul li:before,
    .product-desc ol li:before,
    .product-detials__desc ol li:before {
        content: "\f111";
        font-family: FontAwesome;
        font-size: 5px;
        position: absolute;
        top: 12px;
        right: 0;
    }
    .product-desc > ol,
    .product-detials__desc > ol {
        counter-reset: ol-list-counter;
    }
    .product-desc > ol li,
    .product-detials__desc > ol li {
        counter-increment: ol-list-counter;
    }
    p {
        font-size: 15px !important;
        display: block;
        text-align: ${textAlign} !important;
        margin: 0 0 5px 0;
    }
    body {
        font-family: '${font}';
        font-weight: normal;
        font-size: 16;
    }
    .product-desc {
    overflow: auto;
    }
    .product-desc a, .product-desc p {
      word-break: break-word;
    }

    .product-desc.rating-review * {
      text-align: center !important;
    }
    </style>
    <div class="product-desc"> ${htmlContent} </div>
    """
    this.loadDataWithBaseURL("file:///android_asset/", htmlContentWithLang, "text/html", "UTF-8", null)
}
