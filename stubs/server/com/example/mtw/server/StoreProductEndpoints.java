/*
 * Serves the store side's product endpoints from in-memory JSON. Each handler looks up the store
 * by its token and answers the not-logged-in envelope when none matches; it then reads or edits
 * arrays kept on that store object (storeProducts, productCategories, productBrands). The category
 * tree is rebuilt on every call from the seed's categories, and the store's own categories are
 * appended under the second-level node whose id equals their parentId. createCategory and save
 * check the ids they are given against that rebuilt tree. Product, category and image counters are
 * instance fields that start from fixed numbers and only increase. Uploaded pictures go into
 * ShopServer.IMAGES under a name built from the store id and the image counter.
 */
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.Map;

/**
 * The store owner's own products (store side): a product's detail, saving a new or edited
 * product into the store's "storeProducts" (the list StoreMarketingEndpoints pages), uploading its
 * pictures, the category tree a product is filed under (the mall's three levels from seed
 * "categories", with the categories the store added under a second-level class, kept in the
 * store's "productCategories"), the two-level classification a store category is added under, the
 * brands (seed "storeProduct".brands) and the ones the store took on (the store's "productBrands").
 * Every request carries the store token (tokenType 2); replies use the api/ envelope.
 */
final class StoreProductEndpoints {
    private final Shop shop;
    private final JsonArray brands;
    private int nextProductId = 2001;
    private int nextCategoryId = 900001;
    private int nextImage = 1;

    StoreProductEndpoints(Shop shop) {
        this.shop = shop;
        JsonObject seed = shop.seed.has("storeProduct") ? shop.seed.getAsJsonObject("storeProduct") : new JsonObject();
        brands = seed.has("brands") ? seed.getAsJsonArray("brands") : new JsonArray();
        if (seed.has("storeBrands")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("storeBrands").entrySet()) {
                JsonObject store = shop.store(Integer.parseInt(e.getKey()));
                if (store != null && !store.has("productBrands")) {
                    store.add("productBrands", e.getValue().deepCopy());
                }
            }
        }
    }

    /** Adds the endpoints under their lower-case paths. */
    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/api/storeproduct/getbyid", this::detail);
        routes.put("/api/storeproduct/save", this::save);
        routes.put("/api/storeproduct/uploadimage", this::uploadImage);
        routes.put("/api/storeproductcategory/getlist", this::categoryTree);
        routes.put("/api/storeproductcategory/getlisttwolevelclassification", this::twoLevels);
        routes.put("/api/storeproductcategory/create", this::createCategory);
        routes.put("/api/productbrand/getlist", this::allBrands);
        routes.put("/api/storeproductbrand/getlist", this::storeBrands);
        routes.put("/api/storeproductbrand/create", this::createBrand);
    }

    private static JsonObject notLoggedIn() {
        return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static JsonObject node(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", id);
        o.addProperty("name", name);
        o.add("list", new JsonArray());
        return o;
    }

    private JsonObject product(JsonObject store, String id) {
        for (JsonElement e : array(store, "storeProducts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- categories ----

    /** The category tree: three levels, the store's own categories after the mall's third level. */
    private JsonArray tree(JsonObject store, boolean third) {
        JsonArray list = new JsonArray();
        for (JsonElement e : shop.seed.getAsJsonArray("categories")) {
            JsonObject c1 = e.getAsJsonObject();
            JsonObject n1 = node(c1.get("id").getAsInt(), c1.get("name").getAsString());
            if (c1.has("children")) {
                for (JsonElement e2 : c1.getAsJsonArray("children")) {
                    JsonObject c2 = e2.getAsJsonObject();
                    JsonObject n2 = node(c2.get("id").getAsInt(), c2.get("name").getAsString());
                    if (third) {
                        if (c2.has("children")) {
                            for (JsonElement e3 : c2.getAsJsonArray("children")) {
                                JsonObject c3 = e3.getAsJsonObject();
                                n2.getAsJsonArray("list").add(node(c3.get("id").getAsInt(), c3.get("name").getAsString()));
                            }
                        }
                        for (JsonElement e3 : array(store, "productCategories")) {
                            JsonObject c3 = e3.getAsJsonObject();
                            if (c3.get("parentId").getAsInt() == c2.get("id").getAsInt()) {
                                n2.getAsJsonArray("list").add(node(c3.get("id").getAsInt(), c3.get("name").getAsString()));
                            }
                        }
                    }
                    n1.getAsJsonArray("list").add(n2);
                }
            }
            list.add(n1);
        }
        return list;
    }

    /** The name of a category anywhere in the store's tree, or null. */
    private String categoryName(JsonObject store, int id) {
        for (JsonElement e1 : tree(store, true)) {
            JsonObject n1 = e1.getAsJsonObject();
            if (n1.get("ID").getAsInt() == id) {
                return n1.get("name").getAsString();
            }
            for (JsonElement e2 : n1.getAsJsonArray("list")) {
                JsonObject n2 = e2.getAsJsonObject();
                if (n2.get("ID").getAsInt() == id) {
                    return n2.get("name").getAsString();
                }
                for (JsonElement e3 : n2.getAsJsonArray("list")) {
                    if (e3.getAsJsonObject().get("ID").getAsInt() == id) {
                        return e3.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
        }
        return null;
    }

    /** StoreProductCategory/GetList {token}: the three-level tree a product is filed under. */
    JsonObject categoryTree(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", tree(store, true));
        return o;
    }

    /** StoreProductCategory/GetListTwoLevelClassification {token}: the first two levels. */
    JsonObject twoLevels(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", tree(store, false));
        return o;
    }

    /** StoreProductCategory/Create {token, parentId (a second-level class), name}: a store category. */
    JsonObject createCategory(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        int parentId = req.getInt("parentId", 0);
        String name = req.get("name");
        boolean second = false;
        for (JsonElement e1 : tree(store, false)) {
            for (JsonElement e2 : e1.getAsJsonObject().getAsJsonArray("list")) {
                second |= e2.getAsJsonObject().get("ID").getAsInt() == parentId;
            }
        }
        if (!second || name.isEmpty()) {
            return Endpoints.api("RequestParameterNull", "参数无效");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCategoryId++);
        c.addProperty("name", name);
        c.addProperty("parentId", parentId);
        array(store, "productCategories").add(c);
        return Endpoints.api("00", "添加成功");
    }

    // ---- brands ----

    private JsonObject brand(int id) {
        for (JsonElement e : brands) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** ProductBrand/GetList {token}: every brand a store can take on. */
    JsonObject allBrands(Request req) {
        if (shop.storeOf(req.get("token")) == null) {
            return notLoggedIn();
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", brands.deepCopy());
        return o;
    }

    /** StoreProductBrand/GetList {token}: the brands the store took on. */
    JsonObject storeBrands(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : array(store, "productBrands")) {
            JsonObject b = brand(e.getAsInt());
            if (b != null) {
                list.add(b.deepCopy());
            }
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", list);
        return o;
    }

    /** StoreProductBrand/Create {token, name}: takes on the brand of that name; ProductBrandNull when there is none. */
    JsonObject createBrand(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        String name = req.get("name");
        if (name.isEmpty()) {
            return Endpoints.api("RequestParameterNull", "参数无效");
        }
        for (JsonElement e : brands) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("name").getAsString().equals(name)) {
                JsonArray mine = array(store, "productBrands");
                if (!mine.contains(b.get("id"))) {
                    mine.add(b.get("id"));
                }
                return Endpoints.api("00", "添加成功");
            }
        }
        return Endpoints.api("ProductBrandNull", "品牌不存在");
    }

    // ---- products ----

    /** StoreProduct/UploadImage {token, img (Base64)}: keeps the picture under /img/, answers its imagePath. */
    JsonObject uploadImage(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(req.get("img"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return Endpoints.api("RequestParameterNull", "图片为空");
        }
        String name = "storeproduct" + store.get("id").getAsInt() + "_" + (nextImage++) + ".png";
        ShopServer.IMAGES.put(name, bytes);
        JsonObject o = Endpoints.api("00", "上传成功");
        o.addProperty("imagePath", Endpoints.IMG_BASE + name);
        return o;
    }

    /** StoreProduct/GetById {token, id}: the product as the add-product form shows it. */
    JsonObject detail(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject p = product(store, req.get("id"));
        if (p == null) {
            return Endpoints.api("RequestParameterNull", "产品不存在");
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("id", p.get("id").getAsString());
        o.addProperty("title", p.get("name").getAsString());
        o.addProperty("description", p.has("describe") ? p.get("describe").getAsString() : "");
        int categoryId = p.has("categoryId") ? p.get("categoryId").getAsInt() : 0;
        String categoryName = categoryName(store, categoryId);
        o.addProperty("categoryID", categoryId);
        o.addProperty("categoryName", categoryName == null ? "" : categoryName);
        int brandId = p.has("brandId") ? p.get("brandId").getAsInt() : 0;
        JsonObject b = brand(brandId);
        o.addProperty("brandID", brandId);
        o.addProperty("brandName", b == null ? "" : b.get("name").getAsString());
        o.addProperty("marketPrice", p.has("marketPrice") ? p.get("marketPrice").getAsDouble() : p.get("price").getAsDouble());
        o.addProperty("salePrice", p.get("price").getAsDouble());
        o.addProperty("exchangeGold", p.has("exchangeGold") ? p.get("exchangeGold").getAsInt() : 0);
        o.addProperty("stock", p.get("stock").getAsInt());
        o.addProperty("state", p.has("state") ? p.get("state").getAsInt() : 0);
        JsonArray images = new JsonArray();
        JsonArray paths = array(p, "images");
        JsonArray texts = array(p, "imageTexts");
        for (int i = 0; i < paths.size(); i++) {
            JsonObject im = new JsonObject();
            im.addProperty("ID", i + 1);
            im.addProperty("imagePath", paths.get(i).getAsString());
            im.addProperty("description", i < texts.size() ? texts.get(i).getAsString() : "");
            images.add(im);
        }
        o.add("imageList", images);
        return o;
    }

    /**
     * StoreProduct/Save {token, id (absent for a new product), title, description, categoryID,
     * brandID, marketPrice, salePrice, exchangeGold, stock, state, imageList [{ID, imagePath,
     * description}]}: adds the product at the end of the store's list, or replaces the fields of
     * the product with that id.
     */
    JsonObject save(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        String title = req.get("title");
        int categoryId = req.getInt("categoryID", 0);
        int brandId = req.getInt("brandID", 0);
        int stock = req.getInt("stock", -1);
        if (title.isEmpty() || categoryName(store, categoryId) == null || stock < 0
                || (brandId != 0 && !array(store, "productBrands").contains(new com.google.gson.JsonPrimitive(brandId)))) {
            return Endpoints.api("RequestParameterNull", "参数无效");
        }
        JsonObject p;
        String id = req.get("id");
        if (id.isEmpty()) {
            p = new JsonObject();
            p.addProperty("id", String.valueOf(nextProductId++));
            array(store, "storeProducts").add(p);
        } else {
            p = product(store, id);
            if (p == null) {
                return Endpoints.api("RequestParameterNull", "产品不存在");
            }
        }
        p.addProperty("name", title);
        p.addProperty("describe", req.get("description"));
        p.addProperty("categoryId", categoryId);
        p.addProperty("brandId", brandId);
        p.addProperty("marketPrice", Double.parseDouble(req.get("marketPrice").isEmpty() ? "0" : req.get("marketPrice")));
        p.addProperty("price", Double.parseDouble(req.get("salePrice").isEmpty() ? "0" : req.get("salePrice")));
        p.addProperty("exchangeGold", req.getInt("exchangeGold", 0));
        p.addProperty("stock", stock);
        p.addProperty("state", req.getInt("state", 0));
        JsonArray paths = new JsonArray();
        JsonArray texts = new JsonArray();
        if (!req.get("imageList").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(req.get("imageList")).getAsJsonArray()) {
                JsonObject im = e.getAsJsonObject();
                paths.add(im.has("imagePath") ? im.get("imagePath").getAsString() : "");
                texts.add(im.has("description") && !im.get("description").isJsonNull() ? im.get("description").getAsString() : "");
            }
        }
        p.add("images", paths);
        p.add("imageTexts", texts);
        return Endpoints.api("00", id.isEmpty() ? "添加成功" : "修改成功");
    }
}
